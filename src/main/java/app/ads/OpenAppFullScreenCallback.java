/*
 * Full-screen callback for the ad held by OpenAppAdsController. On dismissal or a failed show it
 * detaches itself from the controller's stored ad, clears that ad and the controller's isReady
 * flag, and completes showResult with TRUE or FALSE so that whoever awaits it can resume. A
 * successful show only records the first interstitial display through the controller's tracker.
 */
package app.ads;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import coroutines.CompletableValue;
import coroutines.CompletableValueImpl;

import interstitial.InterstitialAdUnit;

import java.util.Arrays;

import jvm.Preconditions;

import logging.Logger;

import mobileads.AdFailure;
import mobileads.FullScreenAdCallback;

public final class OpenAppFullScreenCallback extends FullScreenAdCallback {
    public final OpenAppAdsController openAppAdsController;
    public final CompletableValue<Boolean> showResult;

    public OpenAppFullScreenCallback(OpenAppAdsController openAppAdsController, CompletableValueImpl completion) {
        this.openAppAdsController = openAppAdsController;
        this.showResult = completion;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Detaching before dropping the reference means the discarded ad no longer calls back into
        // this object or its completion.
        InterstitialAdUnit ad = this.openAppAdsController.adRequest;
        if (ad != null) {
            ad.setFullScreenCallback(null);
        }
        OpenAppAdsController openAppAdsController = this.openAppAdsController;
        openAppAdsController.adRequest = null;
        openAppAdsController.isReady = false;
        // Completed after the controller is reset, so a waiter resumed by it already sees no ad
        // and isReady false.
        this.showResult.complete(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdFailure adError) {
        InterstitialAdUnit ad = this.openAppAdsController.adRequest;
        if (ad != null) {
            ad.setFullScreenCallback(null);
        }
        OpenAppAdsController openAppAdsController = this.openAppAdsController;
        openAppAdsController.adRequest = null;
        openAppAdsController.isReady = false;
        // FALSE is completed before logging, after the same reset that dismissal performs.
        this.showResult.complete(Boolean.FALSE);
        String str = "onAdFailedToShowFullScreenContent: " + adError.message;
        Object[] args = new Object[0];
        Preconditions.checkNotNullParameter(str, "message");
        Logger.tree.error(str, Arrays.copyOf(args, 0));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        VerifyAdWorkedTracker tracker = this.openAppAdsController.verifyAdWorkedTracker;
        // Logs show_ads_inter_true only the first time for this tracker; InterstitialAdsRepository
        // uses the same flag.
        if (!tracker.interstitialShown) {
            AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "show_ads_inter_true");
            tracker.interstitialShown = true;
        }
    }
}
