package app.ads;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;

import functions.MediaSourceListener;

import jvm.BooleanRef;

import lang.Unit;

import logging.Logger;

import mobileads.AdFailure;
import mobileads.FullScreenAdCallback;

import rewarded.RewardedAdUnit;

/**
 * Ends one rewarded show. The callback gets the reward flag on dismissal and TRUE when showing
 * fails, so a failed ad never blocks the caller.
 */
public final class RewardedFullScreenCallback extends FullScreenAdCallback {
    public final NativeAdsRepository manager;
    public final NativeAdsRepository.RewardedAdType adType;
    public final MediaSourceListener<Boolean, Unit> callback;
    public final BooleanRef result;
    public final boolean isDownloadVideo;

    public RewardedFullScreenCallback(NativeAdsRepository nativeAdsRepository, NativeAdsRepository.RewardedAdType rewardedAdType, MediaSourceListener<? super Boolean, Unit> mediaSourceListener, BooleanRef booleanRef, boolean isDownloadVideo) {
        this.manager = nativeAdsRepository;
        this.adType = rewardedAdType;
        this.callback = (MediaSourceListener<Boolean, Unit>) mediaSourceListener;
        this.result = booleanRef;
        this.isDownloadVideo = isDownloadVideo;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        RewardedAdUnit rewardedAd = this.manager.rewardedAds.get(this.adType);
        if (rewardedAd != null) {
            rewardedAd.setFullScreenCallback(null);
        }
        // The slot must be emptied before reloading, because loadRewardedAd skips a type whose
        // slot is still filled.
        this.manager.rewardedAds.put(this.adType, null);
        this.manager.loadRewardedAd(this.adType);
        MediaSourceListener<Boolean, Unit> mediaSourceListener = this.callback;
        if (mediaSourceListener != null) {
            mediaSourceListener.invoke(this.result.element);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdFailure adError) {
        // Unlike dismissal, a failed show leaves the ad in its slot and starts no reload.
        RewardedAdUnit rewardedAd = this.manager.rewardedAds.get(this.adType);
        if (rewardedAd != null) {
            rewardedAd.setFullScreenCallback(null);
        }
        MediaSourceListener<Boolean, Unit> mediaSourceListener = this.callback;
        if (mediaSourceListener != null) {
            mediaSourceListener.invoke(Boolean.TRUE);
        }
        Throwable throwable = new Throwable(android.support.v4.media.d_2.d("onAdFailedToShowFullScreenContent: ").append(adError.message)
                .toString());
        Logger.tree.exception(throwable);
        if (this.isDownloadVideo) {
            AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "failed_to_show_ads_download_video");
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Any type other than DOWNLOAD_VIDEOS is logged as the limit event.
        boolean isDownloadVideo = this.isDownloadVideo;
        AnalyticsTracker analytics = AnalyticsTracker.INSTANCE;
        if (isDownloadVideo) {
            AnalyticsTracker.logEvent(analytics, "show_ads_download_video");
        } else {
            AnalyticsTracker.logEvent(analytics, "show_ads_limit_download_video");
        }
        VerifyAdWorkedTracker tracker = this.manager.verifyAdWorkedTracker;
        // show_ads_video_true is logged only the first time this tracker sees a rewarded video.
        if (!tracker.videoShown) {
            AnalyticsTracker.logEvent(analytics, "show_ads_video_true");
            tracker.videoShown = true;
        }
    }
}
