/*
 * Shows a full-screen app-open ad when the app returns to the foreground, and keeps one loaded ad
 * cached between shows. Activity callbacks record which of four screens is current, and onStart
 * uses that screen to choose between preloading (on the splash screen) and showing. loadAd and
 * showAd turn the ad SDK's callbacks into suspending calls. They share the isLoadingAd and
 * isShowingAd flags, the cached ad and its load time. When a show ends, whether it succeeded or
 * failed, the cached ad is dropped and a new load starts.
 */
package com.video.downloader.snapx.ads

import analytics.AnalyticsTracker
import analytics.VerifyAdWorkedTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.ui.MainActivity
import com.video.downloader.snapx.ui.menu.MenuActivity
import com.video.downloader.snapx.ui.splash.SplashScreenActivity
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity
import app.datastore.AppDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import app.remoteconfig.RemoteConfigReader
import java.util.Date
import kotlin.coroutines.resume

class OpenAppAdsController(
    private val context: Context,
    private val dataStore: AppDataStore,
    private val remoteConfigDataSource: RemoteConfigReader,
    private val remoteConfig: RemoteConfigReader,
    private val verifyAdWorkedTracker: VerifyAdWorkedTracker
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Screen an ad may be shown over. It is null when the last started activity is not one of the
     * four allowed screens, or after any activity is destroyed.
     */
    private var activity: Activity? = null
    /**
     * Set just before showing and cleared in both end callbacks, so a second showAd while an ad is
     * on screen returns false.
     */
    private var isShowingAd = false
    private var isLoadingAd = false
    private var appOpenAd: AppOpenAd? = null
    /**
     * Wall-clock time of the last successful load, read by isAdFresh.
     */
    private var loadTimeMillis: Long = 0
    /**
     * Number of show attempts made in onStart since the splash screen last started.
     */
    private var resumeCount = 0
    /**
     * Main-thread scope with a supervisor job, so one failing child coroutine does not cancel the
     * others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onStart(owner: LifecycleOwner) {
        // Relies on onActivityStarted having already stored the splash activity. On the splash
        // screen the counter resets and an ad is only preloaded, never shown.
        if (activity is SplashScreenActivity) {
            resumeCount = 0
            loadOpenAd()
            return
        }
        if (isAdAllowed().not()) return
        // With max_time_show_ad_on_resume set to 2, counts 0, 1 and 2 pass, so up to three
        // attempts follow each splash start. A missing key reads as 0 and still allows one
        // attempt.
        val isAllowedJustOnStart =
            resumeCount <= FirebaseRemoteConfig.getInstance().getLong("max_time_show_ad_on_resume")
        if (isAllowedJustOnStart.not()) return
        scope.launch {
            val isShowAd = showAd()
            if (isShowAd) {
                AnalyticsTracker.logEvent("show_ads_on_resume")
            }
        }
        // Counted for each attempt, before the launched coroutine has run and whether or not an ad
        // appears.
        resumeCount += 1
    }

    private fun isAdAllowed(): Boolean {
        val isAllowed = RemoteConfigReader.isVersionEnableAds()
        // True only when isVersionEnableAds returns false and the data store does not report the
        // app as unlocked. Both preloading and showing are gated by this check.
        return !isAllowed && !dataStore.isUnlocked()
    }

    private fun loadOpenAd() {
        // Fire-and-forget: the Boolean result of loadAd is ignored here.
        if (isAdAllowed()) scope.launch { loadAd() }
    }


    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        this.activity = if (activity is SplashScreenActivity
            || activity is MainActivity
            || activity is MenuActivity
            || activity is MediaViewerActivity
        ) {
            activity
        } else {
            null
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared when any activity is destroyed, not only the stored one, so showAd returns false
        // until another allowed screen starts.
        this.activity = null
    }


    /**
     * Suspends until the SDK reports a load result. It returns true when an ad loaded or a fresh
     * one is already cached, and false when a load is already running or the load failed. Passing
     * isFetchOnForeground as true forces a new load that replaces any cached ad.
     */
    suspend fun loadAd(isFetchOnForeground: Boolean = false): Boolean = suspendCancellableCoroutine { cont ->
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoadingAd) {
            cont.resume(false)
            return@suspendCancellableCoroutine
        }
        if (isAdFresh().not()  || isFetchOnForeground) {
            isLoadingAd = true
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                context,
                context.getString(R.string.admob_app_open_unit_id),
                request,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoadingAd = false
                        // Stamps the load time so the four-hour freshness window starts now.
                        loadTimeMillis = Date().time

                        cont.resume(true)
                        Timber.d(
                            "onAdLoaded: $appOpenAd"
                        )
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Clearing the flag on failure lets a later call retry instead of
                        // returning false forever.
                        isLoadingAd = false
                        cont.resume(false)
                        Timber.e(
                            "onAdFailedToLoad: ${loadAdError.message}"
                        )
                    }
                })
        } else {
            cont.resume(true)
        }
    }

    /**
     * Suspends until the ad is dismissed (true) or fails to show (false). It returns false at once
     * when an ad is already on screen, no allowed activity is stored, or the cached ad is missing
     * or stale.
     */
    suspend fun showAd(): Boolean = suspendCancellableCoroutine { cont ->
        // Bỏ qua nếu quảng cáo đang được hiển thị
        // HOẶC chưa có activity để hiển thị.
        if (isShowingAd || activity == null) {
            cont.resume(false)
            return@suspendCancellableCoroutine
        }
        if (isAdFresh().not()) {
            // Gửi yêu cầu để lấy quảng cáo mới để hiển thị.
            loadOpenAd()
            cont.resume(false)
            return@suspendCancellableCoroutine
        }
        appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Đặt tham chiếu đến `AppOpenAd` về null để `isAdFresh()`
                // trở nên sai và để tương lai gửi yêu cầu để lấy
                // quảng cáo mới về sau.
                appOpenAd?.fullScreenContentCallback = null
                appOpenAd = null
                isShowingAd = false
                loadOpenAd()
                cont.resume(true)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Đặt tham chiếu đến `AppOpenAd` về null để `isAdFresh()`
                // trở nên sai và để tương lai gửi yêu cầu để lấy
                // quảng cáo mới về sau.
                appOpenAd?.fullScreenContentCallback = null
                appOpenAd = null
                isShowingAd = false
                cont.resume(false)
                loadOpenAd()
                Timber.e(
                    "onAdFailedToShowFullScreenContent: ${adError.message}"
                )
            }

            override fun onAdShowedFullScreenContent() {
                // Logs show_ads_open_beta_true at most once per tracker, guarded by its hasTracked
                // flag. This callback does not resume the coroutine; dismissal or show failure
                // does.
                if (!verifyAdWorkedTracker.hasTracked) {
                    AnalyticsTracker.logEvent("show_ads_open_beta_true")
                    verifyAdWorkedTracker.hasTracked = true
                }

            }
        }
        activity?.let {
            // The flag is set before show so that a concurrent onStart sees an ad already in
            // progress.
            isShowingAd = true
            appOpenAd?.show(it)
        }
    }


    /**
     * An ad is fresh when one is cached and was loaded less than four hours (14,400,000 ms) ago.
     * Loaded 3 h 59 min ago it is fresh; at exactly 4 h it is not.
     */
    private fun isAdFresh(): Boolean {
        if (appOpenAd == null) return false
        val dateDifference: Long = Date().time - loadTimeMillis
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < 4 * numMilliSecondsPerHour
    }
}
