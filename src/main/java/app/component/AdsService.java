/*
 * Binder interface through which an ad adapter is driven remotely: callers query adapter and
 * signals status and the adapter version, start loads of each ad format, collect signals, and then
 * check readiness and show an ad. Each load method takes two strings, a request parcel, a remote
 * object reference, a format-specific callback and an adapter listener. The sized and
 * rewarded-interstitial loads also take an ad format parcel.
 */
package app.component;

import android.os.Bundle;
import android.os.IInterface;

import app.ads.client.AdFormatParcel;
import app.ads.client.AdRequestParcel;
import app.ads.client.VersionInfoBinder;
import remote.RemoteObjectRef;

public interface AdsService extends IInterface {
    VersionInfoBinder getAdapterVersion();

    StatusParcel getAdapterStatus();

    StatusParcel getSignalsStatus();

    void loadBannerAd(String str, String str2, AdRequestParcel adRequestParcel, RemoteObjectRef objectRef, AdLoadCallback callback, AdapterListener adapterListener);

    void loadInterstitialAd(String str, String str2, AdRequestParcel adRequestParcel, RemoteObjectRef objectRef, AdLoadCallback callback, AdapterListener adapterListener);

    /**
     * Unlike loadRewardedAdPlain, this variant also takes an AdOptions argument.
     */
    void loadRewardedAd(String str, String str2, AdRequestParcel adRequestParcel, RemoteObjectRef objectRef, RewardedLoadCallback callback, AdapterListener adapterListener, AdOptions options);

    void loadRewardedAdPlain(String str, String str2, AdRequestParcel adRequestParcel, RemoteObjectRef objectRef, RewardedLoadCallback callback, AdapterListener adapterListener);

    void loadRewardedInterstitialAd(String str, String str2, AdRequestParcel adRequestParcel, RemoteObjectRef objectRef, SizedAdLoadCallback callback, AdapterListener adapterListener, AdFormatParcel format);

    void loadSizedAd(String str, String str2, AdRequestParcel adRequestParcel, RemoteObjectRef objectRef, SizedAdLoadCallback callback, AdapterListener adapterListener, AdFormatParcel format);

    void loadFullScreenAd(String str, String str2, AdRequestParcel adRequestParcel, RemoteObjectRef objectRef, FullScreenLoadCallback callback, AdapterListener adapterListener);

    void collectSignals(RemoteObjectRef objectRef, String str, Bundle bundle, Bundle bundle2, AdFormatParcel format, SignalsCallback callback);

    /**
     * The readiness check and showAd take only a remote object reference and report their outcome
     * as a boolean.
     */
    boolean isAdReady(RemoteObjectRef objectRef);

    boolean showAd(RemoteObjectRef objectRef);

    void setAppId(String str);
}
