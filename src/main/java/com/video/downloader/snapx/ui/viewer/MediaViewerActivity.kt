/*
 * Hosts the downloaded-media viewer: the screen inflates its binding, sets up the pager once
 * created, and preloads the exit interstitial that a back press shows before finishing. A
 * clipboard URL event ends the screen with RESULT_OK, and Launcher starts it through an activity
 * result launcher with the media list as an extra.
 */
package com.video.downloader.snapx.ui.viewer

import app.ads.InterstitialAdsRepository
import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.downloader.tiktok.nologo.nowatermark.databinding.ActivityMediaViewerBinding
import com.video.downloader.snapx.common.CopiedUrlController
import app.common.lifecycle.launchAndRepeatOnLifecycleStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.mediaviewer.GeneratedComponentActivity
import app.mediaviewer.setupViewPager
import app.menu.handlers.MenuNavigationClickListener
import permission.ActivityPermissionHost
import permission.HostFragmentProvider
import permission.PermissionRequester

class MediaViewerActivity : GeneratedComponentActivity() {

    lateinit var binding: ActivityMediaViewerBinding

    @Inject
    lateinit var interstitialAdsController: InterstitialAdsRepository

    @Inject
    lateinit var copiedUrlController: CopiedUrlController
    /**
     * Built during construction, before onCreate, around this activity as the permission host.
     */
    val viewModelHolder = PermissionRequester(
        ActivityPermissionHost(
            HostFragmentProvider(this)
        )
    )

    /**
     * Finishing is left to the ad callback; super is not called, so the screen closes only when
     * that callback runs.
     */
    override fun onBackPressed() {
        interstitialAdsController.showAd(
            InterstitialAdsRepository.AdType.EXIT_PLAYER, this
        ) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(
            MenuNavigationClickListener(this, 1)
        )
        lifecycleScope.launchWhenCreated {
            setupViewPager()
        }
        lifecycle.addObserver(copiedUrlController)
        // Collection restarts each time the activity reaches STARTED; any clipboard event returns
        // RESULT_OK to the caller and closes the viewer.
        launchAndRepeatOnLifecycleStarted {
            copiedUrlController.clipEvents.collectLatest {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Preloaded here so the ad can be ready for the back press.
        interstitialAdsController.loadAd(
            InterstitialAdsRepository.AdType.EXIT_PLAYER
        )
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    object Launcher {
        fun start(
            activityResultLauncher: ActivityResultLauncher<Intent>, context: Context, files: List<CharSequence>
        ) {
            val intent = Intent(context, MediaViewerActivity::class.java)
            // The list is copied into an ArrayList because this Intent extra takes one; the key is
            // the name the media list is stored under.
            intent.putCharSequenceArrayListExtra(
                /* name = */ "medias_bundle_key", /* value = */ ArrayList(files)
            )
            activityResultLauncher.launch(intent)
            AnalyticsTracker.logEvent("click_play_video_downloaded")
        }
    }

}
