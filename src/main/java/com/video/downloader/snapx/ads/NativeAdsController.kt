package com.video.downloader.snapx.ads

import android.content.Context
import android.os.RemoteException
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.downloader.tiktok.nologo.nowatermark.R
import e8.c_2
import e8.e_2
import e8.f_2
import e8.l_2
import e8.r_2
import app.remoteconfig.RemoteConfigReader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import l8.n3_2
import l8.p3_2
import m1.NativeAdLoadedListener
import app.component.h90
import app.component.j30
import app.component.zs
import qe.AnalyticsTracker2
import s8.b_2
import timber.log.Timber
import app.datastore.AppDataStore

class NativeAdsController(
    val context: Context,
    val dataStore: AppDataStore,
    val remoteConfigDataSource: RemoteConfigReader,
    val verifyAdWorkedTracker: AnalyticsTracker2
) : DefaultLifecycleObserver {
    var isProUser = false
    var adRequested = false

    var nativeAdState = MutableStateFlow<b_2?>(null)

    fun loadNativeAd() {
        // No request is made when the remote flag is set or the user is pro.
        if (remoteConfigDataSource.isVersionEnableAds || isProUser) return

        val adUnitId = context.getString(R.string.admob_native_ad_unit_id)
        val videoOptions = r_2(r_2.a_2().apply {
            a = true
        })

        val adLoaderBuilder = e_2.a_2(context, adUnitId)
        try {
            // native ad options carrying the video options above
            adLoaderBuilder.b.k4(zs(4, false, -1, false, 1, n3_2(videoOptions), false, 2))
        } catch (e: RemoteException) {
            h90.h("Failed to specify native ad options", e)
        }

        val adListener = object : c_2() {
            override fun f(error: l_2) {
                // Clearing the flag lets the next non-pro emission from the data store retry the
                // load.
                adRequested = false
                Timber.e("onAdFailedToLoad: ${error.b}")
            }
        }
        try {
            adLoaderBuilder.b.f4(p3_2(adListener))
        } catch (e: RemoteException) {
            h90.h("Failed to set AdListener.", e)
        }

        val nativeAdLoadedListener = NativeAdLoadedListener(this)
        try {
            adLoaderBuilder.b.u0(j30(nativeAdLoadedListener))
        } catch (e: RemoteException) {
            h90.h("Failed to add google native ad listener", e)
        }

        val adLoader = adLoaderBuilder.a()
        // Set before the request starts, so a data-store emission arriving meanwhile does not
        // issue a second load.
        adRequested = true
        adLoader.a(f_2(f_2.a_2()))

        Timber.d("loadAd $this")
    }

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // collectLatest cancels handling of an older value when a newer one arrives;
            // distinctUntilChanged skips repeated values so the same state is not reprocessed.
            dataStore.getDataFlow().distinctUntilChanged().collectLatest { proUser ->
                isProUser = proUser
                if (proUser) {
                    // Becoming pro releases any loaded ad and clears the state so nothing stays
                    // shown.
                    nativeAdState.value?.a()
                    nativeAdState.value = null
                } else if (nativeAdState.value == null && !adRequested) {
                    loadNativeAd()
                }

                Timber.d("isProUser: $isProUser")
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The held ad is released on destroy so it does not outlive the owner.
        nativeAdState.value?.a()
        nativeAdState.value = null
        Timber.d("onDestroy")
    }
}
