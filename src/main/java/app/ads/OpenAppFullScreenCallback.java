package app.ads;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import kotlinx.coroutines.CompletableDeferred;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Completes showResult with TRUE when the ad is dismissed and FALSE when it fails to show.
 */
public final class OpenAppFullScreenCallback extends FullScreenContentCallback {
    public final OpenAppAdsController openAppAdsController;
    public final CompletableDeferred<Boolean> showResult;

    public OpenAppFullScreenCallback(OpenAppAdsController openAppAdsController, CompletableDeferred<Boolean> completion) {
        this.openAppAdsController = openAppAdsController;
        this.showResult = completion;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both outcomes detach this callback, drop the held ad and clear isReady, so the
        // controller holds no ad afterwards.
        InterstitialAd ad = this.openAppAdsController.adRequest;
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }
        OpenAppAdsController openAppAdsController = this.openAppAdsController;
        openAppAdsController.adRequest = null;
        openAppAdsController.isReady = false;
        this.showResult.complete(Boolean.TRUE);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same cleanup as dismissal, so a failed ad is not offered again.
        InterstitialAd ad = this.openAppAdsController.adRequest;
        if (ad != null) {
            ad.setFullScreenContentCallback(null);
        }
        OpenAppAdsController openAppAdsController = this.openAppAdsController;
        openAppAdsController.adRequest = null;
        openAppAdsController.isReady = false;
        this.showResult.complete(Boolean.FALSE);
        String str = "onAdFailedToShowFullScreenContent: " + adError.getMessage();
        Object[] args = new Object[0];
        Intrinsics.checkNotNullParameter(str, "message");
        Timber.e(str, Arrays.copyOf(args, 0));
    }

    @Override
    public void onAdShowedFullScreenContent() {
        VerifyAdWorkedTracker tracker = this.openAppAdsController.verifyAdWorkedTracker;
        // Logs show_ads_inter_true only on the first show recorded by this tracker.
        if (!tracker.interstitialShown) {
            AnalyticsTracker.INSTANCE.logEvent("show_ads_inter_true");
            tracker.interstitialShown = true;
        }
    }
}
