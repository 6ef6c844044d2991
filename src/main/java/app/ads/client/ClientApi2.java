/*
 * Declares the factory operations of a binder-facing client API. Each call takes an IWrapper
 * around a caller object and returns a new ad manager, adapter, overlay or version object. Most
 * also take an AdapterCreator and an int version. The banner, interstitial and in-app purchase
 * variants share one parameter list and differ only in the kind of manager they return.
 */
package app.ads.client;

import android.os.IInterface;

import component.AdLoaderManager;
import component.AdOverlay;
import component.AdapterCreator;
import component.MediationAdapter;
import component.NativeAdManager;
import component.RewardedVideoAd;
import wrapper.IWrapper;

public interface ClientApi2 extends IInterface {
    AdManager createInterstitialAdManager(IWrapper wrapper, AdSizeParcel adSizeParcel, String name, AdapterCreator adapterCreator, int version);

    MediationAdapter createMediationAdapter(IWrapper wrapper, AdapterCreator adapterCreator, int version);

    AdManager createAppEventAdManager(IWrapper wrapper, AdSizeParcel adSizeParcel, String name, int version);

    SearchAdManager createSearchAdManager(IWrapper wrapper, String name, AdapterCreator adapterCreator, int version);

    VersionInfo getMobileAdsVersion(IWrapper wrapper, int version);

    NativeAdManager createNativeAdManager(IWrapper wrapper, AdapterCreator adapterCreator, int version);

    AdManager createBannerAdManager(IWrapper wrapper, AdSizeParcel adSizeParcel, String name, AdapterCreator adapterCreator, int version);

    RewardedVideoAd createRewardedVideoAd(IWrapper wrapper);

    AdLoaderManager createAdLoader(IWrapper wrapper, String name, AdapterCreator adapterCreator, int version);

    /**
     * The only method here that takes two wrapped objects.
     */
    AdOverlay createAdOverlay(IWrapper wrapper, IWrapper otherWrapper);

    AdManager createInAppPurchaseAdManager(IWrapper wrapper, AdSizeParcel adSizeParcel, String name, AdapterCreator adapterCreator, int version);
}
