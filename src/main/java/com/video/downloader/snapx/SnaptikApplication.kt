/*
 * At process start, configures several libraries in a fixed order: a background clock sync, Remote
 * Config fetch interval and defaults, background Epoxy diffing, Mobile Ads with lifecycle hooks,
 * PRDownloader, and finally a Crashlytics-backed Timber tree. The injected fields are filled by
 * Hilt during super.onCreate(), so every block after that call can rely on them. Each with block
 * only scopes access to its injected object, and most blocks use that object for nothing.
 */
package com.video.downloader.snapx

import androidx.lifecycle.ProcessLifecycleOwner
import logging.LogInitializer
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.tiktok.nologo.nowatermark.R
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import dagger.hilt.android.HiltAndroidApp
import startup.AppInitializer
import logger.SnaptikLoggerInitializer
import initializers.AdInitializer
import initializers.SettingsInitializer
import app.di.HiltApplicationBase
import app.ads.OpenAppAdsRepository
import timber.log.Timber
import xd.CrashlyticsTree
import javax.inject.Inject

@HiltAndroidApp
class SnaptikApplication : HiltApplicationBase() {

    @Inject
    lateinit var remoteConfigInitializer: SettingsInitializer

    @Inject
    lateinit var snaptikLoggerInitializer: SnaptikLoggerInitializer

    @Inject
    lateinit var adsInitializer: OpenAppAdsRepository

    @Inject
    lateinit var epoxyInitializer: LogInitializer

    @Inject
    lateinit var prDownloaderInitializer: AppInitializer

    @Inject
    lateinit var kronosClockInitializer: AdInitializer

    override fun onCreate() {
        super.onCreate()

        // init kronos clock
        with(kronosClockInitializer) {
            // runCatching swallows any failure of the sync, so a clock problem never stops the
            // remaining setup.
            runCatching { kronosClock.syncInBackground() }
        }

        // init RemoteConfig with some params
        with(remoteConfigInitializer) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // The minimum fetch interval is read from Remote Config's own current values, so the
            // server can tune how often it may be refetched.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(
                    FirebaseRemoteConfig.getInstance().getLong("minimum_fetch_interval_in_seconds")
                )
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            // These XML defaults apply to any key that has no fetched and activated value.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        }

        // init Epoxy model building
        with(epoxyInitializer) {
            // Model diffing moves off the main thread onto Epoxy's shared background handler.
            EpoxyController.defaultDiffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
        }

        // init ad related tools
        with(adsInitializer) {
            MobileAds.initialize(this@SnaptikApplication)
            // The same controller is registered both as activity callbacks and as a process
            // lifecycle observer, so it sees each activity and also app-wide foreground and
            // background changes.
            registerActivityLifecycleCallbacks(adsController)
            ProcessLifecycleOwner.get().lifecycle.addObserver(adsController)
        }

        // init PRDownloader
        with(prDownloaderInitializer) {
            // Enabling the database lets PRDownloader keep download state between runs, and both
            // timeouts are in milliseconds, so 60000 is 60 seconds.
            val config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(60000)
                .setConnectTimeout(60000)
                .build()
            PRDownloader.initialize(this@SnaptikApplication, config)
        }

        // log to crashlytic
        with(snaptikLoggerInitializer) {
            // getInstance throws IllegalStateException when Firebase is not set up, and the catch
            // lets startup finish without the tree.
            try {
                Timber.plant(CrashlyticsTree(FirebaseCrashlytics.getInstance()))
            } catch (e: IllegalStateException) {
                // Crashlytics is not available, logging stays off
            }
        }
    }
}
