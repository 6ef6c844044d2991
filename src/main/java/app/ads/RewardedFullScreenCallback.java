/*
 * Full-screen callback that NativeAdsRepository.showRewardedAd attaches to one rewarded ad. On
 * close or a failed show it detaches itself, empties the repository's slot for its type and starts
 * a new load at once. It then reports to the caller: the reward flag after a close, TRUE after a
 * failure. On show it logs a per-type event and, once per tracker, a video-shown event.
 */
package app.ads;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import kotlin.Unit;

import timber.log.Timber;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final NativeAdsRepository manager;
    public final NativeAdsRepository.RewardedAdType adType;
    public final Function1<Boolean, Unit> callback;
    /**
     * Shared with the reward listener in showRewardedAd and read only at dismissal, so its value
     * at that moment is what the caller receives.
     */
    public final Ref.BooleanRef result;
    public final boolean isDownloadVideo;

    public RewardedFullScreenCallback(NativeAdsRepository nativeAdsRepository, NativeAdsRepository.RewardedAdType rewardedAdType, Function1<? super Boolean, Unit> callback, Ref.BooleanRef booleanRef, boolean isDownloadVideo) {
        this.manager = nativeAdsRepository;
        this.adType = rewardedAdType;
        this.callback = (Function1<Boolean, Unit>) callback;
        this.result = booleanRef;
        this.isDownloadVideo = isDownloadVideo;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        RewardedAd rewardedAd = this.manager.rewardedAds.get(this.adType);
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
        }
        // The slot must be emptied first, because loadRewardedAd does nothing while an ad is held.
        this.manager.rewardedAds.put(this.adType, null);
        this.manager.loadRewardedAd(this.adType);
        if (this.callback != null) {
            // FALSE here means the ad was closed while the flag was still unset.
            this.callback.invoke(this.result.element);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Like dismissal, a failed show empties the ad's slot and starts a reload.
        RewardedAd rewardedAd = this.manager.rewardedAds.get(this.adType);
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
        }
        this.manager.rewardedAds.put(this.adType, null);
        this.manager.loadRewardedAd(this.adType);
        if (this.callback != null) {
            // TRUE lets the caller proceed when the ad could not be shown, the same as the
            // repository's no-ad paths.
            this.callback.invoke(Boolean.TRUE);
        }
        Throwable throwable = new Throwable(new StringBuilder("onAdFailedToShowFullScreenContent: ").append(adError.getMessage())
                .toString());
        Timber.e(throwable);
        if (this.isDownloadVideo) {
            AnalyticsTracker.INSTANCE.logEvent("failed_to_show_ads_download_video");
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        boolean isDownloadVideo = this.isDownloadVideo;
        AnalyticsTracker analytics = AnalyticsTracker.INSTANCE;
        // isDownloadVideo is false only for LIMIT_DOWNLOAD_VIDEOS, the one other type, so that
        // type gets the limit event.
        if (isDownloadVideo) {
            analytics.logEvent("show_ads_download_video");
        } else {
            analytics.logEvent("show_ads_limit_download_video");
        }
        VerifyAdWorkedTracker tracker = this.manager.verifyAdWorkedTracker;
        // videoShown is separate from the interstitial flag, so the first rewarded show is counted
        // even after an interstitial has been shown.
        if (!tracker.videoShown) {
            analytics.logEvent("show_ads_video_true");
            tracker.videoShown = true;
        }
    }
}
