/*
 * Builds the app menu screen: it inflates the layout, gives each button a click handler, then
 * starts collectors on view-model and controller flows. Update events lead to an update dialog or
 * an up-to-date toast. Premium state hides the payment button and swaps the title. Purchase events
 * start the billing flow. Ad state and clipboard events drive the ad view and closing the screen.
 * Each controller is added as a lifecycle observer just before its flow is collected.
 */
package com.video.downloader.snapx.ui.menu

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.downloader.tiktok.nologo.nowatermark.R
import com.video.downloader.snapx.ads.NativeAdsController
import com.video.downloader.snapx.common.CopiedUrlController
import com.android.billingclient.api.BillingFlowParams
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel
import com.downloader.tiktok.nologo.nowatermark.databinding.ActivityMenuBinding
import app.dialog.LoadingDialog
import app.dialog.UpdateAppDialog
import downloads.ui.SwitchingClickListener
import app.menu.handlers.CloseClickListener
import app.menu.handlers.InjectableActivity
import app.menu.handlers.MenuActionClickListener
import app.menu.handlers.MenuNavigationClickListener
import app.menu.handlers.OpenDialogClickListener
import app.menu.handlers.RefreshClickListener
import app.menu.handlers.ShowDialogClickListener
import app.menu.handlers.ShowImmunityClickListener
import app.menu.handlers.ShowIntroductionClickListener
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import app.common.lifecycle.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnActivityStarted
import listeners.DispatchClickListener
import styling.TitleStyler
import toast.ToastType
import toast.Toaster
import update.UpdateAppService

class MenuActivity : InjectableActivity() {
    /**
     * Created through the activity's viewModels delegate, so it survives configuration changes. It
     * is public, unlike the billing view model below.
     */
    val menuViewModel by viewModels<MenuViewModel>()
    private val iapViewModel by viewModels<IapViewModel>()
    /**
     * Lazy, so the dialog is built from this activity only when the first premium-state emission
     * needs it.
     */
    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * Injected through lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billingClientLifecycle: BillingClientLifecycle

    @Inject
    lateinit var nativeAdsController: NativeAdsController

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    /**
     * Assigned first in onCreate, before any listener or collector can touch the views.
     */
    private lateinit var binding: ActivityMenuBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every handler gets this activity. The rate, feedback and FAQ handlers also get a fixed
        // number that is passed to them unchanged.
        binding.close.setOnClickListener(CloseClickListener(this))
        binding.mission.setOnClickListener(
            OpenDialogClickListener(this)
        )
        binding.share.setOnClickListener(MenuActionClickListener(this))
        binding.rate.setOnClickListener(MenuNavigationClickListener(this, 0))
        binding.feedback.setOnClickListener(SwitchingClickListener(1, this))
        binding.checkUpdate.setOnClickListener(RefreshClickListener(this))
        binding.payment.setOnClickListener(ShowDialogClickListener(this))
        binding.immunity.setOnClickListener(ShowImmunityClickListener(this))
        binding.introduction.setOnClickListener(ShowIntroductionClickListener(this))
        binding.faq.setOnClickListener(DispatchClickListener(2, this))
        // The version literal here must match the one parsed in the status 1 branch, or the screen
        // shows one version and compares against another.
        binding.appVersion.text = getString(
            R.string.app_version_message,
            getString(R.string.app_name),
            "0.2.8"
        )
        TitleStyler.style(binding.appTitle)
        launchAndRepeatOnActivityStarted {
            menuViewModel.events.collectLatest { updateAppInfo ->
                // Status 0 and a status 1 above maxVersionShow fall through to the up-to-date toast;
                // unknown statuses do nothing.
                when (updateAppInfo.status) {
                    0 -> Unit

                    1 -> {
                        // A null maxVersionShow gives a bound of 0, so the dialog then appears
                        // only if the parsed current version is not above 0.
                        val currentVersion = UpdateAppService.parseVersion("0.2.8")
                        val maxVersionShow =
                            updateAppInfo.maxVersionShow?.let { UpdateAppService.parseVersion(it) } ?: 0
                        if (currentVersion <= maxVersionShow) {
                            UpdateAppDialog(
                                this@MenuActivity,
                                updateAppInfo.updateUrl,
                                updateAppInfo.title,
                                updateAppInfo.message,
                                true
                            ).show()
                            // Returning here skips the success toast, so a status 1 event shows
                            // either the dialog or the toast, never both.
                            return@collectLatest
                        }
                    }

                    2 -> {
                        // Premium users get neither the dialog nor the toast for status 2.
                        if (menuViewModel.premium.value) return@collectLatest
                        UpdateAppDialog(
                            this@MenuActivity,
                            updateAppInfo.updateUrl,
                            updateAppInfo.title,
                            updateAppInfo.message,
                            false
                        ).show()
                        return@collectLatest
                    }

                    else -> return@collectLatest
                }
                val message = getString(R.string.success_latest_version_message)
                Toaster.show(this@MenuActivity, message, type = ToastType.SUCCESS)
            }
        }
        launchAndRepeatOnActivityStarted {
            // Each premium emission updates both views together, so the payment button and the
            // "pro" title stay consistent.
            menuViewModel.premium.collect { premium ->
                binding.payment.isVisible = !premium
                binding.appTitle.text = if (premium) {
                    getString(R.string.app_title, getString(R.string.app_name_pro))
                } else {
                    getString(R.string.app_title, getString(R.string.app_name))
                }
            }
        }
        launchAndRepeatOnActivityStarted {
            // The event is cast to BillingFlowParams before use, and the billing flow is launched
            // with this activity as its host.
            iapViewModel.purchaseEvents.collectLatest { event ->
                billingClientLifecycle.launchBillingFlow(
                    activity = this@MenuActivity,
                    params = event as BillingFlowParams
                )
            }
        }
        launchAndRepeatOnActivityStarted {
            // True shows the loading dialog and false hides it. Repeated values simply call show
            // or hide again.
            iapViewModel.premiumState.collectLatest { premium ->
                if (premium) {
                    loadingDialog.show()
                } else {
                    loadingDialog.hide()
                }
            }
        }
        // The controller is registered as an observer before its ad state is collected, so it
        // follows this activity's lifecycle.
        lifecycle.addObserver(nativeAdsController)
        launchAndRepeatOnActivityStarted {
            nativeAdsController.nativeAdState.collectLatest { adState ->
                binding.nativeAdView.isVisible = adState != null
                if (adState == null) return@collectLatest
                binding.nativeAdView.bindAd(adState)
            }
        }
        lifecycle.addObserver(copiedUrlController)
        launchAndRepeatOnActivityStarted {
            // The emitted value is ignored. Any clipboard event closes the menu.
            copiedUrlController.clipEvents.collectLatest {
                finish()
            }
        }
    }
}
