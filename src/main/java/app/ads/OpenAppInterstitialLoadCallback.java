/*
 * Load callback for OpenAppAdsController's interstitial. On success it stores the ad in the
 * controller's adRequest and completes loadResult with TRUE; on failure it completes loadResult
 * with FALSE. Both outcomes reset the controller's isRegistered flag and log a debug line.
 */
package app.ads;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import coroutines.CompletableValue;
import coroutines.CompletableValueImpl;

import interstitial.InterstitialAdUnit;
import interstitial.InterstitialLoadCallback;

import java.util.Arrays;

import jvm.Preconditions;

import logging.Logger;

import mobileads.LoadFailure;

public final class OpenAppInterstitialLoadCallback extends InterstitialLoadCallback {
    public final OpenAppAdsController openAppAdsController;
    public final CompletableValue<Boolean> loadResult;

    public OpenAppInterstitialLoadCallback(OpenAppAdsController openAppAdsController, CompletableValueImpl completion) {
        this.openAppAdsController = openAppAdsController;
        this.loadResult = completion;
    }

    @Override
    public void onAdFailedToLoad(LoadFailure loadAdError) {
        // On failure adRequest is left as it was; only isRegistered and the completion change.
        this.openAppAdsController.isRegistered = false;
        this.loadResult.complete(Boolean.FALSE);
        String str = "loadInterstitialAdAsync: onAdFailedToLoad: " + loadAdError.message;
        Object[] args = new Object[0];
        Preconditions.checkNotNullParameter(str, "message");
        Logger.tree.debug(str, Arrays.copyOf(args, 0));
    }

    @Override
    public void onAdLoaded(Object loaded) {
        // The cast expects an InterstitialAdUnit; any other object throws ClassCastException
        // before any state changes.
        InterstitialAdUnit interstitialAd = (InterstitialAdUnit) loaded;
        OpenAppAdsController openAppAdsController = this.openAppAdsController;
        openAppAdsController.adRequest = interstitialAd;
        openAppAdsController.isRegistered = false;
        // The ad is stored before completion, so a waiter resumed by TRUE finds it in adRequest.
        this.loadResult.complete(Boolean.TRUE);
        String str = "loadInterstitialAdAsync: onAdLoaded: " + this.openAppAdsController.adRequest;
        Object[] args = new Object[0];
        Preconditions.checkNotNullParameter(str, "message");
        Logger.tree.debug(str, Arrays.copyOf(args, 0));
    }
}
