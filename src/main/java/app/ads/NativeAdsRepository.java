package app.ads;

import adclient.AdRequestData;
import adclient.AdRequestParcels;
import adclient.ClientSettings;

import adinternal.AdExecutors;
import adinternal.AdFlags;
import adinternal.AdLogger;
import adinternal.FeatureFlags;
import adinternal.Flag;
import adinternal.RewardedAdImpl;
import adinternal.RewardedAdService;
import adinternal.RewardedLoadCallbackAdapter;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;

import android.content.Context;
import android.os.RemoteException;

import androidx.fragment.app.FragmentActivity;

import collections.Maps;

import com.downloader.tiktok.nologo.nowatermark.R;

import common.Assertions;

import app.datastore.AppDataStore;

import functions.MediaSourceListener;

import java.util.EnumMap;
import java.util.Map;

import jvm.BooleanRef;
import jvm.Preconditions;

import lang.Pair;
import lang.Unit;

import listeners.RewardEarnedListener;

import logging.Logger;

import mobileads.AdRequestSpec;
import mobileads.LoadFailure;

import app.remoteconfig.RemoteConfigReader;

import rewarded.RewardedAdUnit;
import rewarded.RewardedLoadCallback;
import rewarded.RewardedLoadTask;

import app.util.IntComparisons;

/**
 * Keeps at most one rewarded ad per RewardedAdType plus a loading flag for each; both maps are
 * prefilled with every key.
 */
public final class NativeAdsRepository {
    public final Context context;
    public final AppDataStore dataStore;
    public final RemoteConfigReader remoteConfigDataSource;
    public final VerifyAdWorkedTracker verifyAdWorkedTracker;
    public EnumMap<RewardedAdType, RewardedAdUnit> rewardedAds;
    public EnumMap<RewardedAdType, Boolean> loadingFlags;

    public enum RewardedAdType {
        DOWNLOAD_VIDEOS,
        LIMIT_DOWNLOAD_VIDEOS
    }

    public NativeAdsRepository(Context context, AppDataStore dataStore, RemoteConfigReader remoteConfigDataSource, VerifyAdWorkedTracker verifyAdWorkedTracker) {
        Preconditions.checkNotNullParameter(dataStore, "dataStore");
        Preconditions.checkNotNullParameter(remoteConfigDataSource, "remoteConfigDataSource");
        Preconditions.checkNotNullParameter(verifyAdWorkedTracker, "verifyAdWorkedTracker");
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.verifyAdWorkedTracker = verifyAdWorkedTracker;
        Map map = Maps.mapOf(new Pair(RewardedAdType.DOWNLOAD_VIDEOS, null), new Pair(RewardedAdType.LIMIT_DOWNLOAD_VIDEOS, null));
        EnumMap enumMap = new EnumMap(map);
        this.rewardedAds = enumMap;
        Map map2 = Maps.mapOf(new Pair(RewardedAdType.DOWNLOAD_VIDEOS, Boolean.FALSE), new Pair(RewardedAdType.LIMIT_DOWNLOAD_VIDEOS, Boolean.FALSE));
        EnumMap enumMap2 = new EnumMap(map2);
        this.loadingFlags = enumMap2;
    }

    /**
     * Requests a rewarded ad only when the slot is empty, no load for the type is running and the
     * ad gate passes; otherwise it returns without doing anything.
     */
    public final void loadRewardedAd(final RewardedAdType type) {
        Preconditions.checkNotNullParameter(type, "type");
        if (this.rewardedAds.get(type) == null && !IntComparisons.unboxOrFalse(this.loadingFlags.get(type))) {
            boolean canShowAds = !this.dataStore.isUnlocked() && !RemoteConfigReader.isVersionEnableAds();
            if (canShowAds) {
                // Set before the request so repeated calls are ignored until a callback clears it.
                this.loadingFlags.put(type, Boolean.TRUE);
                Context context = this.context;
                String string = context.getString(R.string.admob_interstitial_video_unit_id);
                AdRequestSpec.Builder builder = new AdRequestSpec.Builder();
                AdRequestSpec adRequest = new AdRequestSpec(builder);
                RewardedLoadCallback loadCallback = new RewardedLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadFailure error) {
                        // A failed load empties the slot and clears the flag, so the next call
                        // retries.
                        NativeAdsRepository.this.rewardedAds.put(type, null);
                        NativeAdsRepository.this.loadingFlags.put(type, Boolean.FALSE);
                        Throwable throwable = new Throwable(android.support.v4.media.d_2.d("onAdFailedToLoad: ").append(error.message)
                                .toString());
                        Logger.tree.exception(throwable);
                    }

                    @Override
                    public void onAdLoaded(Object loaded) {
                        RewardedAdUnit rewardedAd = (RewardedAdUnit) loaded;
                        Preconditions.checkNotNullParameter(rewardedAd, "rewardedAd");
                        NativeAdsRepository.this.rewardedAds.put(type, rewardedAd);
                        NativeAdsRepository.this.loadingFlags.put(type, Boolean.FALSE);
                    }
                };
                Assertions.checkNotNull(string, "AdUnitId cannot be null.");
                // Must be called on the main thread, even when the load itself then moves to a
                // background executor.
                Assertions.checkMainThread("#008 Must be called on the main UI thread.");
                AdFlags.initialize(context);
                // Loads on a background thread only when both flags allow it
                if ((Boolean) FeatureFlags.backgroundLoading.get()) {
                    Flag flag = AdFlags.backgroundLoadFlag;
                    if ((Boolean) ClientSettings.INSTANCE.flagReader.getValue(flag)) {
                        AdExecutors.background.execute(new RewardedLoadTask(context, string, adRequest, loadCallback));
                        return;
                    }
                }
                // Fallback path: the request goes straight to the service from the calling thread.
                AdLogger.debug("Loading on UI thread");
                RewardedAdImpl rewardedAdImpl = new RewardedAdImpl(context, string);
                AdRequestData requestData = adRequest.requestData;
                try {
                    RewardedAdService service = rewardedAdImpl.service;
                    if (service != null) {
                        service.loadAd(AdRequestParcels.create(rewardedAdImpl.context, requestData), new RewardedLoadCallbackAdapter(loadCallback, rewardedAdImpl));
                    }
                } catch (RemoteException e) {
                    AdLogger.warn("#007 Could not call remote method.", e);
                }
            }
        }
    }

    /**
     * The callback tells the caller whether it may go on. It gets TRUE when no ad is shown or
     * showing fails, otherwise the reward state after the ad closes.
     */
    public final void showRewardedAd(FragmentActivity activity, RewardedAdType type, MediaSourceListener<? super Boolean, Unit> callback) {
        boolean isDownloadVideo = false;
        if (type == RewardedAdType.DOWNLOAD_VIDEOS) {
            isDownloadVideo = true;
        }
        if (isDownloadVideo && this.rewardedAds.get(RewardedAdType.DOWNLOAD_VIDEOS) == null) {
            AnalyticsTracker.logEvent(AnalyticsTracker.INSTANCE, "ads_download_video_not_available");
        }
        // While a load is in flight no ad is shown and the caller proceeds with TRUE.
        if (!IntComparisons.unboxOrFalse(this.loadingFlags.get(type))) {
            boolean canShowAds = !this.dataStore.isUnlocked() && !RemoteConfigReader.isVersionEnableAds();
            if (canShowAds) {
                // Without a loaded ad the caller is allowed to go on
                if (this.rewardedAds.get(type) == null) {
                    // Starts a load for next time before letting the caller continue.
                    loadRewardedAd(type);
                    callback.invoke(Boolean.TRUE);
                    return;
                }
                // Starts false. It is handed to RewardEarnedListener and reported to the callback
                // when the ad is dismissed.
                BooleanRef rewardEarned = new BooleanRef();
                RewardedAdUnit rewardedAd = this.rewardedAds.get(type);
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenCallback(new RewardedFullScreenCallback(this, type, callback, rewardEarned, isDownloadVideo));
                }
                RewardedAdUnit adToShow = this.rewardedAds.get(type);
                if (adToShow != null) {
                    adToShow.show(activity, new RewardEarnedListener(rewardEarned));
                }
                return;
            }
        }
        callback.invoke(Boolean.TRUE);
    }
}
