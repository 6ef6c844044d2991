/*
 * Reads ad response details from a remote object. Each getter sends an empty request with its own
 * code (response id 1, adapter class name 2, adapter responses 3, loaded adapter response 4,
 * extras 5), reads one value from the reply, recycles the reply and returns the value.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import component.ParcelUtils;
import component.ProxyBase;

public final class ResponseInfoProxy extends ProxyBase implements ResponseInfo {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    @Override
    public final Bundle getResponseExtras() {
        Parcel reply = transactForReply(obtainData(), 5);
        Bundle bundle = (Bundle) ParcelUtils.createParcelable(reply, Bundle.CREATOR);
        // The value is read before recycle because a recycled reply must not be read again; every
        // getter keeps this order.
        reply.recycle();
        return bundle;
    }

    @Override
    public final AdapterResponseParcel getLoadedAdapterResponse() {
        Parcel reply = transactForReply(obtainData(), 4);
        AdapterResponseParcel adapterResponseParcel = (AdapterResponseParcel) ParcelUtils.createParcelable(reply, AdapterResponseParcel.CREATOR);
        reply.recycle();
        return adapterResponseParcel;
    }

    @Override
    public final String getMediationAdapterClassName() {
        Parcel reply = transactForReply(obtainData(), 2);
        // A null string written by the remote side comes back as null here.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getResponseId() {
        Parcel reply = transactForReply(obtainData(), 1);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List getAdapterResponses() {
        Parcel reply = transactForReply(obtainData(), 3);
        // createTypedArrayList builds a new list from the reply, using
        // AdapterResponseParcel.CREATOR for each element.
        ArrayList createTypedArrayList = reply.createTypedArrayList(AdapterResponseParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
