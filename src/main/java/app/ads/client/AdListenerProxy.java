/*
 * Forwards ad lifecycle events to a remote listener over a binder. Each callback takes a fresh
 * data parcel from obtainData, writes any argument, and sends it with the transaction code the
 * remote side expects for that event. The codes are not in declaration order (clicked is 6,
 * impression 7, app event 8), so a new event's code must be checked against the remote interface,
 * not against where its method sits.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import component.ParcelUtils;
import component.ProxyBase;

public final class AdListenerProxy extends ProxyBase implements AdListener {
    public AdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void onAdLoaded() {
        transact(obtainData(), 1);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        Parcel data = obtainData();
        data.writeInt(errorCode);
        transact(data, 2);
    }

    @Override
    public final void onAdClicked() {
        transact(obtainData(), 6);
    }

    @Override
    public final void onAdLeftApplication() {
        transact(obtainData(), 3);
    }

    @Override
    public final void onAdImpression() {
        transact(obtainData(), 7);
    }

    @Override
    public final void onAdOpened() {
        transact(obtainData(), 4);
    }

    @Override
    public final void onAdClosed() {
        transact(obtainData(), 5);
    }

    @Override
    public final void onAppEvent(AppEventParcel appEventParcel) {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, appEventParcel);
        transact(data, 8);
    }
}
