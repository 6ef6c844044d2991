/*
 * Loads and shows rewarded video ads for two download moments, keeping at most one loaded ad per
 * moment. loadRewardedAd fetches an ad when none is held or loading and the app is eligible,
 * storing the result in rewardedAds. showRewardedAd shows the held ad through a
 * RewardedFullScreenCallback, which empties the slot and starts the next load when the ad closes
 * or fails. Every path that shows no ad reports TRUE to the caller; only a closed ad can report
 * FALSE, taken from the reward flag.
 */
package app.ads;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.MapsKt;

import com.downloader.tiktok.nologo.nowatermark.R;

import app.datastore.AppDataStore;

import kotlin.jvm.functions.Function1;

import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import listeners.RewardEarnedListener;

import timber.log.Timber;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.remoteconfig.RemoteConfigReader;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class NativeAdsRepository {
    public final Context context;
    public final AppDataStore dataStore;
    public final RemoteConfigReader remoteConfigDataSource;
    public final VerifyAdWorkedTracker verifyAdWorkedTracker;
    /**
     * Slot per type, null when empty. RewardedFullScreenCallback reads and clears it directly, so
     * both classes share this state.
     */
    public EnumMap<RewardedAdType, RewardedAd> rewardedAds;
    /**
     * TRUE while a request is in flight; both load outcomes reset it to FALSE.
     */
    public EnumMap<RewardedAdType, Boolean> loadingFlags;

    public enum RewardedAdType {
        DOWNLOAD_VIDEOS,
        LIMIT_DOWNLOAD_VIDEOS
    }

    public NativeAdsRepository(Context context, AppDataStore dataStore, RemoteConfigReader remoteConfigDataSource, VerifyAdWorkedTracker verifyAdWorkedTracker) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(remoteConfigDataSource, "remoteConfigDataSource");
        Intrinsics.checkNotNullParameter(verifyAdWorkedTracker, "verifyAdWorkedTracker");
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.verifyAdWorkedTracker = verifyAdWorkedTracker;
        Map map = MapsKt.mapOf(new Pair(RewardedAdType.DOWNLOAD_VIDEOS, null), new Pair(RewardedAdType.LIMIT_DOWNLOAD_VIDEOS, null));
        EnumMap enumMap = new EnumMap(map);
        this.rewardedAds = enumMap;
        Map map2 = MapsKt.mapOf(new Pair(RewardedAdType.DOWNLOAD_VIDEOS, Boolean.FALSE), new Pair(RewardedAdType.LIMIT_DOWNLOAD_VIDEOS, Boolean.FALSE));
        EnumMap enumMap2 = new EnumMap(map2);
        this.loadingFlags = enumMap2;
    }

    /**
     * Skips if an ad is already held, a load is running, or ads are not eligible; the eligibility
     * test is the same as in InterstitialAdsRepository. RewardedFullScreenCallback calls this
     * again after each close or failed show.
     */
    public final void loadRewardedAd(final RewardedAdType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        if (this.rewardedAds.get(type) == null && !Boolean.TRUE.equals(this.loadingFlags.get(type))) {
            boolean canShowAds = !this.dataStore.isUnlocked() && !RemoteConfigReader.isVersionEnableAds();
            if (canShowAds) {
                this.loadingFlags.put(type, Boolean.TRUE);
                Context context = this.context;
                // Both reward types load from the same unit ID; type only chooses the slot.
                String string = context.getString(R.string.admob_interstitial_video_unit_id);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // The slot stays empty and the flag clears, so the next showRewardedAd for
                        // this type starts a new load and lets the caller continue.
                        NativeAdsRepository.this.rewardedAds.put(type, null);
                        NativeAdsRepository.this.loadingFlags.put(type, Boolean.FALSE);
                        Throwable throwable = new Throwable(new StringBuilder("onAdFailedToLoad: ").append(error.getMessage())
                                .toString());
                        Timber.e(throwable);
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
                        NativeAdsRepository.this.rewardedAds.put(type, rewardedAd);
                        NativeAdsRepository.this.loadingFlags.put(type, Boolean.FALSE);
                    }
                };
                RewardedAd.load(context, string, adRequest, loadCallback);
            }
        }
    }

    /**
     * callback receives TRUE at once when a load is pending, ads are not eligible, or no ad is
     * held; otherwise RewardedFullScreenCallback invokes it later. callback must be non-null,
     * because these direct paths call it without a check.
     */
    public final void showRewardedAd(FragmentActivity activity, RewardedAdType type, Function1<? super Boolean, Unit> callback) {
        boolean isDownloadVideo = false;
        if (type == RewardedAdType.DOWNLOAD_VIDEOS) {
            isDownloadVideo = true;
        }
        // Logged only for DOWNLOAD_VIDEOS with an empty slot, before eligibility is checked.
        if (isDownloadVideo && this.rewardedAds.get(RewardedAdType.DOWNLOAD_VIDEOS) == null) {
            AnalyticsTracker.INSTANCE.logEvent("ads_download_video_not_available");
        }
        if (!Boolean.TRUE.equals(this.loadingFlags.get(type))) {
            boolean canShowAds = !this.dataStore.isUnlocked() && !RemoteConfigReader.isVersionEnableAds();
            if (canShowAds) {
                // Without a loaded ad the caller is allowed to go on
                if (this.rewardedAds.get(type) == null) {
                    // Starting a load here lets a later call for this type find an ad.
                    loadRewardedAd(type);
                    callback.invoke(Boolean.TRUE);
                    return;
                }
                // Starts as false and is handed to both the reward listener and the content
                // callback; the dismissal handler reports whatever value it holds then.
                Ref.BooleanRef rewardEarned = new Ref.BooleanRef();
                RewardedAd rewardedAd = this.rewardedAds.get(type);
                if (rewardedAd != null) {
                    rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this, type, callback, rewardEarned, isDownloadVideo));
                }
                RewardedAd adToShow = this.rewardedAds.get(type);
                if (adToShow != null) {
                    adToShow.show(activity, new RewardEarnedListener(rewardEarned));
                }
                return;
            }
        }
        // A pending load also ends here, so the caller goes on without waiting for it.
        callback.invoke(Boolean.TRUE);
    }
}
