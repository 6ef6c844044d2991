/*
 * Loads one native ad for users who are not pro and keeps it in nativeAdState. When the owner is
 * created, the settings flow decides the ad's fate: a pro value destroys and clears the ad, while
 * a non-pro value with no ad and no pending request starts a load. adRequested guards against a
 * second request while one is in flight and is cleared again only on a load failure. The loaded ad
 * arrives through a NativeAdLoadCallback built around this controller.
 */
package com.video.downloader.snapx.ads

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.remoteconfig.RemoteConfigReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.component.NativeAdLoadCallback
import analytics.VerifyAdWorkedTracker
import timber.log.Timber
import app.datastore.AppDataStore

open class NativeAdsController(
    val context: Context,
    val dataStore: AppDataStore,
    val remoteConfigDataSource: RemoteConfigReader,
    val verifyAdWorkedTracker: VerifyAdWorkedTracker
) : DefaultLifecycleObserver {
    /**
     * Mirrors the latest settings value and is also checked directly by loadNativeAd.
     */
    var isProUser = false
    /**
     * Set true just before a request and false on load failure, and nothing in this class resets
     * it after a success.
     */
    var adRequested = false

    /**
     * Null means no ad is held, either not yet loaded, cleared for a pro user, or released in
     * onDestroy.
     */
    var nativeAdState = MutableStateFlow<NativeAd?>(null)

    fun loadNativeAd() {
        // Skips loading entirely when isVersionEnableAds() returns true or the user is pro.
        if (RemoteConfigReader.isVersionEnableAds() || isProUser) return

        val adUnitId = context.getString(R.string.admob_native_ad_unit_id)
        val videoOptions = VideoOptions.Builder().apply {
            setStartMuted(true)
        }.build()

        val adLoaderBuilder = AdLoader.Builder(context, adUnitId)
        // native ad options carrying the video options above
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(2).build())

        val adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // Clearing the flag lets a later non-pro settings emission retry the load.
                adRequested = false
                Timber.e("onAdFailedToLoad: ${error.message}")
            }
        }
        adLoaderBuilder.withAdListener(adListener)

        val nativeAdLoadedListener = NativeAdLoadCallback(this)
        adLoaderBuilder.forNativeAd(nativeAdLoadedListener)

        val adLoader = adLoaderBuilder.build()
        // Set before loadAd so a settings emission arriving mid-load does not start a second
        // request.
        adRequested = true
        adLoader.loadAd(AdRequest.Builder().build())

        Timber.d("loadAd $this")
    }

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // distinctUntilChanged re-runs the block only when the pro value actually changes, and
            // the collection ends with the owner's lifecycle scope.
            dataStore.getSettingsFlow().distinctUntilChanged().collectLatest { proUser ->
                isProUser = proUser
                if (proUser) {
                    // The ad is destroyed before the reference is dropped so its resources are
                    // released.
                    nativeAdState.value?.destroy()
                    nativeAdState.value = null
                } else if (nativeAdState.value == null && !adRequested) {
                    loadNativeAd()
                }

                Timber.d("isProUser: $isProUser")
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Only the ad is released here, and adRequested keeps whatever value it had.
        nativeAdState.value?.destroy()
        nativeAdState.value = null
        Timber.d("onDestroy")
    }
}
