/*
 * Shows the splash layout, passes the value from ShareUtils.getAndroidId to the view model, and
 * then watches two view-model flows: one toggles the loading indicator, and the other opens the
 * main screen once it emits true.
 */
package com.video.downloader.snapx.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.common.lifecycle.ShareUtils
import app.common.lifecycle.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnActivityStarted
import com.downloader.tiktok.nologo.nowatermark.databinding.ActivitySplashScreenBinding
import com.video.downloader.snapx.ui.MainActivity
import app.splash.inject.InjectableActivity
import kotlinx.coroutines.flow.filter

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : InjectableActivity() {
    private lateinit var binding: ActivitySplashScreenBinding

    private val viewModel: SplashScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

                val referrer = ShareUtils.getAndroidId(this)
                viewModel.handleReferrer(referrer)

                // There are two separate launches because collect suspends until its flow
                // completes, so a second collect in the same block would not start until then.
                launchAndRepeatOnActivityStarted {
                    viewModel.isReadyState.collect { isReady ->
                        binding.loadingProgress.isVisible = isReady
                        binding.loadingLabel.isVisible = isReady
                    }
                }

                launchAndRepeatOnActivityStarted {
                    // Filtering out false values means navigation happens only on a true emission,
                    // and finish removes the splash screen from the back stack so Back does not
                    // return to it.
                    viewModel.isDoneState.filter {
                        it
                    }.collect {
                        startActivity(Intent(this@SplashScreenActivity, MainActivity::class.java))
                        finish()
                    }
                }
    }
}
