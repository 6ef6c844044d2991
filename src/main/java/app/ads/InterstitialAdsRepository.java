/*
 * Loads and shows full-screen interstitial ads for three app moments, keeping at most one loaded
 * ad per moment. loadAd requests an ad from the ad SDK when the app is eligible for ads and no ad
 * or load is pending for that moment; its callback fills loadedAds and clears loadingFlags. showAd
 * then takes the stored ad, applies per-moment gating from remote config, attaches a content
 * callback and shows it. Dismissal empties the slot, records the close time and reloads every
 * moment except app exit.
 */
package app.ads;

import analytics.AnalyticsTracker;
import analytics.VerifyAdWorkedTracker;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import kotlin.collections.MapsKt;

import com.downloader.tiktok.nologo.nowatermark.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.datastore.AppDataStore;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import timber.log.Timber;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import app.remoteconfig.RemoteConfigReader;

public final class InterstitialAdsRepository {
    public final Context context;
    public final AppDataStore dataStore;
    public final RemoteConfigReader remoteConfigDataSource;
    public final VerifyAdWorkedTracker verifyAdWorkedTracker;
    /**
     * One slot per AdType, null until a load succeeds and set back to null when the ad is
     * dismissed or fails to show or load; showAd treats a null slot as nothing to show.
     */
    public final EnumMap<AdType, InterstitialAd> loadedAds;
    /**
     * Wall-clock millis of the last dismissal per type; written for every type on dismissal but
     * read only for EXIT_PLAYER in showAd, where null means no wait applies.
     */
    public EnumMap<AdType, Long> lastClosedTimes;
    /**
     * TRUE while a load request for that type is in flight, so repeated loadAd calls do not stack
     * requests; both load outcomes reset it.
     */
    public EnumMap<AdType, Boolean> loadingFlags;

    /**
     * Constant order matters: onAdShowedFullScreenContent picks its analytics event by ordinal (0
     * EXIT_APP, 1 EXIT_PLAYER, 2 DOWNLOAD_VIDEO), so reordering the constants changes which event
     * is logged.
     */
    public enum AdType {
        EXIT_APP,
        EXIT_PLAYER,
        DOWNLOAD_VIDEO
    }

    public InterstitialAdsRepository(Context context, AppDataStore dataStore, RemoteConfigReader remoteConfigDataSource, VerifyAdWorkedTracker verifyAdWorkedTracker) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(remoteConfigDataSource, "remoteConfigDataSource");
        Intrinsics.checkNotNullParameter(verifyAdWorkedTracker, "verifyAdWorkedTracker");
        this.context = context;
        this.dataStore = dataStore;
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.verifyAdWorkedTracker = verifyAdWorkedTracker;
        // Seeds each type with an empty slot; later puts write to the EnumMap copy, not to the map
        // from mapOf.
        Map map = MapsKt.mapOf(new Pair(AdType.EXIT_APP, null), new Pair(AdType.DOWNLOAD_VIDEO, null), new Pair(AdType.EXIT_PLAYER, null));
        EnumMap enumMap = new EnumMap(map);
        this.loadedAds = enumMap;
        Map map2 = MapsKt.mapOf(new Pair(AdType.EXIT_APP, null), new Pair(AdType.DOWNLOAD_VIDEO, null), new Pair(AdType.EXIT_PLAYER, null));
        EnumMap enumMap2 = new EnumMap(map2);
        this.lastClosedTimes = enumMap2;
        // Every type starts as not loading, so the first loadAd call for each one may issue a
        // request.
        Map map3 = MapsKt.mapOf(new Pair(AdType.EXIT_APP, Boolean.FALSE), new Pair(AdType.DOWNLOAD_VIDEO, Boolean.FALSE), new Pair(AdType.EXIT_PLAYER, Boolean.FALSE));
        EnumMap enumMap3 = new EnumMap(map3);
        this.loadingFlags = enumMap3;
    }

    /**
     * Does nothing if ads are not eligible, a load for type is already running, or an ad for type
     * is already held. Otherwise it marks the type as loading and issues one asynchronous request,
     * whose outcome arrives in the callback below. showAd's dismissal handler calls this again to
     * refill the slot.
     */
    public final void loadAd(final AdType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Eligible only when the data store reports not unlocked and
        // RemoteConfigReader.isVersionEnableAds() returns false; showAd repeats the same test.
        boolean canShowAds = !this.dataStore.isUnlocked() && !RemoteConfigReader.isVersionEnableAds();
        if (canShowAds && !Boolean.TRUE.equals(this.loadingFlags.get(type)) && this.loadedAds.get(type) == null) {
            this.loadingFlags.put(type, Boolean.TRUE);
            // Every AdType uses the same unit ID; the type only decides which slot the result
            // lands in.
            String string = this.context.getString(R.string.admob_interstitial_unit_id);
            AdRequest.Builder builder = new AdRequest.Builder();
            InterstitialAd.load(this.context, string, builder.build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // Clearing the loading flag lets a later loadAd retry; the slot stays empty,
                    // so showAd reports FALSE for this type until then.
                    InterstitialAdsRepository.this.loadedAds.put(type, null);
                    InterstitialAdsRepository.this.loadingFlags.put(type, Boolean.FALSE);
                    Throwable throwable = new Throwable(new StringBuilder("onAdFailedToLoad ").append(type)
                            .append(": ").append(error.getMessage()).toString());
                    Timber.e(throwable);
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    // The ad is stored before the flag is cleared, and showAd needs a held ad with
                    // no pending load, so the ad is usable as soon as this callback returns.
                    InterstitialAdsRepository.this.loadedAds.put(type, ad);
                    InterstitialAdsRepository.this.loadingFlags.put(type, Boolean.FALSE);
                    String str = "onAdLoaded " + String.valueOf(type) + ": " + ad;
                    Object[] args = new Object[0];
                    Intrinsics.checkNotNullParameter(str, "message");
                    Timber.d(str, Arrays.copyOf(args, 0));
                }
            });
        }
    }

    public final void showDownloadVideoAd(FragmentActivity activity, Function1<Boolean, Unit> callback) {
        showAd(AdType.DOWNLOAD_VIDEO, activity, callback);
    }

    /**
     * Reports through callback whether an ad was shown and closed. It gives TRUE only from the
     * dismissal handler, after the user closes the ad rather than on return. It gives FALSE when
     * no ad is held, a load is pending, ads are not eligible, gating blocks, or showing fails.
     * callback must be non-null, since the early exits invoke it without a check.
     */
    public final void showAd(final AdType type, Activity activity, final Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Logged whenever no download ad is held, even when eligibility would have blocked showing
        // anyway.
        if ((type == AdType.DOWNLOAD_VIDEO) && this.loadedAds.get(type) == null) {
            AnalyticsTracker.INSTANCE.logEvent("ads_download_video_not_available");
        }
        if (this.loadedAds.get(type) != null && !Boolean.TRUE.equals(this.loadingFlags.get(type))) {
            boolean canShowAds = !this.dataStore.isUnlocked() && !RemoteConfigReader.isVersionEnableAds();
            if (canShowAds) {
                AdType adType = AdType.EXIT_PLAYER;
                if (type == adType) {
                    // Player-exit ads wait a remote-configured number of seconds after the last one was closed
                    Long lastClosedTime = this.lastClosedTimes.get(adType);
                    boolean intervalPassed;
                    if (lastClosedTime != null) {
                        // Integer division truncates: with a configured 30, a close 30.9 s ago
                        // gives 30, and 30 <= 30 still blocks; at 31 s the ad is shown.
                        long elapsedSeconds = (System.currentTimeMillis() - lastClosedTime.longValue()) / 1000;
                        if (elapsedSeconds <= FirebaseRemoteConfig.getInstance().getLong("time_frequency_open_ads_when_close_video")) {
                            intervalPassed = false;
                        } else {
                            intervalPassed = true;
                        }
                    } else {
                        intervalPassed = true;
                    }
                    if (!intervalPassed) {
                        callback.invoke(Boolean.FALSE);
                        return;
                    }
                }
                // App-exit ads show only when show_ad_when_exit is exactly 1; any other value
                // reports FALSE and leaves the loaded ad in its slot for later.
                if (type == AdType.EXIT_APP) {
                    if (FirebaseRemoteConfig.getInstance().getLong("show_ad_when_exit") != 1L) {
                        callback.invoke(Boolean.FALSE);
                        return;
                    }
                }
                InterstitialAd loadedAd = this.loadedAds.get(type);
                if (loadedAd != null) {
                    // A fresh listener is attached on every show, replacing any earlier one, so
                    // the callback it captures is the one passed to this call.
                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Detaching the listener from the ad being discarded drops the ad's
                            // hold on this listener and on the caller's callback.
                            InterstitialAd ad = InterstitialAdsRepository.this.loadedAds.get(type);
                            if (ad != null) {
                                ad.setFullScreenContentCallback(null);
                            }
                            InterstitialAdsRepository.this.loadedAds.put(type, null);
                            // App-exit slots stay empty after use until someone calls loadAd
                            // again; the other types start reloading at once.
                            if (type != AdType.EXIT_APP) {
                                InterstitialAdsRepository.this.loadAd(type);
                            }
                            // Recorded for all types, but the interval check reads only the
                            // EXIT_PLAYER value.
                            InterstitialAdsRepository.this.lastClosedTimes.put(type, Long.valueOf(System.currentTimeMillis()));
                            if (callback != null) {
                                callback.invoke(Boolean.TRUE);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            // A failed show empties the slot, so a later loadAd can fetch a new
                            // ad.
                            InterstitialAd ad = InterstitialAdsRepository.this.loadedAds.get(type);
                            if (ad != null) {
                                ad.setFullScreenContentCallback(null);
                            }
                            // Unlike dismissal, no reload starts here and lastClosedTimes is left
                            // alone, so a failed show does not restart the player-exit wait.
                            InterstitialAdsRepository.this.loadedAds.put(type, null);
                            if (callback != null) {
                                callback.invoke(Boolean.FALSE);
                            }
                            Throwable throwable = new Throwable(new StringBuilder("onAdFailedToShowFullScreenContent ")
                                    .append(type).append(": ").append(error.getMessage()).toString());
                            Timber.e(throwable);
                            if (type == AdType.DOWNLOAD_VIDEO) {
                                AnalyticsTracker.INSTANCE.logEvent("failed_to_show_ads_download_video");
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            int ordinal = type.ordinal();
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal == 2) {
                                        AnalyticsTracker.INSTANCE.logEvent("show_ads_download_video");
                                    }
                                } else {
                                    AnalyticsTracker.INSTANCE.logEvent("show_ads_after_play_video");
                                }
                            } else {
                                AnalyticsTracker.INSTANCE.logEvent("show_ads_exit_apps");
                            }
                            // The tracker flag makes show_ads_inter_true fire once per tracker
                            // instance, for whichever interstitial type is shown first.
                            VerifyAdWorkedTracker tracker = InterstitialAdsRepository.this.verifyAdWorkedTracker;
                            if (!tracker.interstitialShown) {
                                AnalyticsTracker.INSTANCE.logEvent("show_ads_inter_true");
                                tracker.interstitialShown = true;
                            }
                        }
                    });
                }
                // Both reads of the slot happen before show(), so the ad shown is the one that
                // just received the listener.
                InterstitialAd adToShow = this.loadedAds.get(type);
                if (adToShow != null) {
                    adToShow.show(activity);
                }
                return;
            }
        }
        // Reached when no ad is held, a load is pending, or ads are not eligible.
        callback.invoke(Boolean.FALSE);
    }
}
