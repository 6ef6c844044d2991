package app.ads;

import com.video.downloader.snapx.ads.OpenAppAdsController;

import kotlinx.coroutines.CompletableDeferred;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import com.google.android.gms.ads.LoadAdError;

/**
 * Completes loadResult with TRUE when an interstitial loads and FALSE when loading fails. Either
 * way the controller's isRegistered flag is cleared.
 */
public final class OpenAppInterstitialAdLoadCallback extends InterstitialAdLoadCallback {
    public final OpenAppAdsController openAppAdsController;
    public final CompletableDeferred<Boolean> loadResult;

    public OpenAppInterstitialAdLoadCallback(OpenAppAdsController openAppAdsController, CompletableDeferred<Boolean> completion) {
        this.openAppAdsController = openAppAdsController;
        this.loadResult = completion;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.openAppAdsController.isRegistered = false;
        this.loadResult.complete(Boolean.FALSE);
        String str = "loadInterstitialAdAsync: onAdFailedToLoad: " + loadAdError.getMessage();
        Object[] args = new Object[0];
        Intrinsics.checkNotNullParameter(str, "message");
        Timber.d(str, Arrays.copyOf(args, 0));
    }

    @Override
    public void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd interstitialAd = (InterstitialAd) loaded;
        OpenAppAdsController openAppAdsController = this.openAppAdsController;
        // The ad is stored on the controller before completing, so code resumed by the completion
        // already sees it.
        openAppAdsController.adRequest = interstitialAd;
        openAppAdsController.isRegistered = false;
        this.loadResult.complete(Boolean.TRUE);
        String str = "loadInterstitialAdAsync: onAdLoaded: " + this.openAppAdsController.adRequest;
        Object[] args = new Object[0];
        Intrinsics.checkNotNullParameter(str, "message");
        Timber.d(str, Arrays.copyOf(args, 0));
    }
}
