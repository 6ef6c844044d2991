/*
 * Home screen that renders the view model's state through an Epoxy controller, routes toolbar and
 * list clicks to listener objects, and shows a native ad in the list unless the user is pro.
 * onViewCreated starts several independent coroutines that collect the UI state, view-model
 * effects, native ad state and clipboard events, and each of them feeds the same controller or
 * view model. Downloads go through requestPermissionAndDownloadVideo: it requests storage
 * permission, then chooses between a direct download, a limit dialog, a rewarded ad or an
 * interstitial before calling startDownload. The binding and the scroll observer exist only
 * between onCreateView and onDestroyView.
 */
package com.video.downloader.snapx.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.downloader.tiktok.nologo.nowatermark.R
import com.downloader.tiktok.nologo.nowatermark.databinding.FragmentHomeBinding
import com.video.downloader.snapx.ads.ExitAppNativeAdsController
import com.video.downloader.snapx.ads.HomeAppNativeAdsController
import com.video.downloader.snapx.common.CopiedUrlController
import com.video.downloader.snapx.domain.model.VideoQualityItem
import app.ads.InterstitialAdsRepository
import app.ads.NativeAdsRepository
import app.ads.NativeAdWrapper
import analytics.AnalyticsTracker
import app.common.lifecycle.ConfirmDialog
import app.common.lifecycle.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnFragmentStarted
import app.home.actions.HomeItemClickListener
import app.home.actions.MediaItemUiState
import app.home.actions.copy
import app.home.actions.onViewCreatedAds
import app.home.actions.onViewCreatedState
import app.home.actions.updateMediaItem
import app.iap.coroutines.IapDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import menu.HomeActionsListener
import permission.ActivityPermissionHost
import permission.ParentHostProvider
import permission.PermissionRequester
import kotlin.random.Random
import recycler.RecyclerViewScrollObserver
import app.remoteconfig.RemoteConfigReader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.snackbar.SnackbarHelper
import app.ui.base.ErrorUiState
import views.setupToolbar

class HomeFragment : HiltHomeFragment() {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView
     * so the fragment does not hold the view hierarchy after its view is gone.
     */
    var _binding: FragmentHomeBinding? = null

    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView, so any
     * callback that reads it must run while the view exists.
     */
    val binding get() = _binding!!

    /**
     * Scoped to the fragment rather than to its view, so state survives view recreation.
     */
    val viewModel by viewModels<HomeViewModel>()

    @Inject
    lateinit var epoxyController: HomeEpoxyController

    @Inject
    lateinit var nativeAdsController: HomeAppNativeAdsController

    @Inject
    lateinit var interstitialAdsController: InterstitialAdsRepository

    @Inject
    lateinit var rewardedAdsController: NativeAdsRepository

    @Inject
    lateinit var remoteConfig: RemoteConfigReader

    @Inject
    lateinit var copiedUrlController: CopiedUrlController

    @Inject
    lateinit var exitAppNativeAdsController: ExitAppNativeAdsController
    var adsHelper: ConfirmDialog? = null

    /**
     * Kept so onDestroyView can unregister the exact instance registered in onViewCreated.
     */
    private var scrollObserver: RecyclerViewScrollObserver? = null

    /**
     * Handle permission in fragment
     */
    private val permissionRequester = PermissionRequester(ActivityPermissionHost(ParentHostProvider(this)))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            with(toolbar) {
                setOnMenuItemClickListener(HomeActionsListener(this@HomeFragment))
                setupToolbar()
            }

            with(epoxyController) {
                setCallbacks(
                    HomeItemClickListener(this@HomeFragment),
                )
            }

            with(recyclerView) {
                setController(epoxyController)

                // The adapter here is the one installed by setController; if it is null, no
                // observer is registered and scrollObserver stays null.
                adapter?.registerAdapterDataObserver(
                    RecyclerViewScrollObserver(this).also { scrollObserver = it },
                )
            }
        }

        /**
         * UI state
         */
        launchAndRepeatOnFragmentStarted {
            // Every emission replaces the controller's whole state.
            viewModel.uiState.collect { uiState ->
                epoxyController.setUiState(uiState)

                // The native-ad collector below checks pro status only when an ad arrives, so this
                // branch also removes an ad that is already shown when the user becomes pro later.
                if (uiState.isProUser) {
                    epoxyController.setNativeAdWrapper(null)
                }
            }
        }

        /**
         * Effect of view model
         */
        launchAndRepeatOnFragmentStarted {
            onViewCreatedState(this@HomeFragment)
        }

        /**
         * Init native ads
         */
        with(lifecycle) {
            // Both controllers follow the fragment's own lifecycle, not the view's lifecycle.
            addObserver(exitAppNativeAdsController)
            addObserver(nativeAdsController)
        }

        launchAndRepeatOnFragmentStarted {
            // Example: an ad emitted while isProUser is true maps to a null wrapper, so the list
            // shows no ad; a null ad also clears the slot.
            nativeAdsController.nativeAdState.collect { nativeAd ->
                epoxyController.setNativeAdWrapper(nativeAd?.takeUnless { viewModel.uiState.value.isProUser }?.let { NativeAdWrapper(it) })
            }
        }

        launchAndRepeatOnFragmentStarted {
            onViewCreatedAds(this@HomeFragment)
        }

        launchAndRepeatOnFragmentStarted {
            // On each clip event the current copied URL is read, and only a non-null result is
            // passed to parseUrl.
            copiedUrlController.clipEvents.collect {
                copiedUrlController.copyUrl(null)?.let { viewModel.parseUrl(it, false) }
            }
        }
    }

    /**
     * Clear binding
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering before the binding is dropped matters because the injected controller
        // outlives the view; otherwise its adapter would keep an observer tied to the destroyed
        // RecyclerView.
        scrollObserver?.let { epoxyController.adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        _binding = null
    }

    fun removeItem(item: ErrorUiState) {
        with(viewModel) {
            // With no error list there is nothing to remove and the state is left untouched.
            val oldList = uiState.value.errors?.toMutableList() ?: return
            // remove drops only the first equal entry; if the item is absent, the copied list is
            // still written back unchanged.
            oldList.remove(item)
            uiState.update { it.copy(errors = oldList) }
        }
    }

    /**
     * Check permission before download video
     * If not granted -> show popup that leads to settings
     * If granted -> start download
     */
    fun requestPermissionAndDownloadVideo(
        item: MediaItemUiState,
        qualityPair: VideoQualityItem?,
    ) {
        // Runs in the view's lifecycle scope, so the block waits until the view is started and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // check permission
            val media = item.media ?: return@launchWhenStarted
            val urlInfo = item.urlInfo

            // The item is marked inactive before the permission prompt; only the denial branch
            // below changes it again, by removing it.
            viewModel.uiState.update {
                it.updateMediaItem(
                    urlInfo = urlInfo,
                    isActive = false,
                )
            }

            // Suspends until the user answers the system dialog or the host is gone.
            val result = permissionRequester.requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE),
            )

            when (result) {
                PermissionRequester.PermissionResult.GRANTED -> {
                    /**
                     * Flow download user buy pro
                     */
                    if (viewModel.uiState.value.isProUser) {
                        // Pro users download straight away, without the limit check or any ad.
                        viewModel.startDownload(
                            urlInfo = urlInfo,
                            media = media,
                            item = qualityPair,
                        )
                    } else {
                        /**
                         * Flow download user not buy pro
                         * Check ads user download limit video exists
                         */
                        if (viewModel.isFreeLimitReached &&
                            rewardedAdsController.rewardedAds[NativeAdsRepository.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS] != null
                        ) {
                            // Reached only when the free limit is hit and a limit rewarded ad is
                            // already loaded; the buttons open the purchase dialog or show that ad
                            // with AdResultCallback, and neither calls startDownload here.
                            ConfirmDialog(
                                requireContext(),
                                R.string.popup_max_free_download_title,
                                R.string.popup_max_free_download_message,
                                R.string.cw_buy_pro,
                                R.string.watch_ads,
                                {
                                    IapDialogFragment.Launcher.show(childFragmentManager)
                                },
                                {
                                    val activity = requireActivity()
                                    rewardedAdsController.showRewardedAd(
                                        activity,
                                        NativeAdsRepository.RewardedAdType.LIMIT_DOWNLOAD_VIDEOS,
                                        AdResultCallback(this@HomeFragment),
                                    )
                                },
                                R.style.TransparentDialog, null, null, true,
                            ).show()
                        } else {
                            /**
                             * Check ads user download all video
                             */
                            AnalyticsTracker.logEvent("start_show_ads_download_video")
                            // Reached by free users under the limit, and also at the limit when no
                            // limit ad is loaded. nextInt(1, 101) yields 1 to 100, so with a
                            // configured value of 30 the rolls 1 to 30 pass, a 30 percent chance;
                            // 0 never passes and 100 always passes.
                            val isShowAdsUserDownloadVideo = remoteConfig.let { config ->
                                Random.nextInt(1, 101) <=
                                    FirebaseRemoteConfig.getInstance().getLong("percent_show_video_ads_user_download").toInt()
                            }
                            if (isShowAdsUserDownloadVideo) {
                                // Shows the rewarded ad only if one is already cached for this
                                // type.
                                if (rewardedAdsController
                                        .rewardedAds[NativeAdsRepository.RewardedAdType.DOWNLOAD_VIDEOS] != null
                                ) {
                                    rewardedAdsController.showRewardedAd(
                                        requireActivity(),
                                        NativeAdsRepository.RewardedAdType.DOWNLOAD_VIDEOS,
                                    ) { result ->
                                        when (result) {
                                            // The download starts only when the ad callback
                                            // reports true.
                                            true -> {
                                                viewModel.startDownload(
                                                    urlInfo = urlInfo,
                                                    media = media,
                                                    item = qualityPair,
                                                )
                                            }

                                            false -> {
                                                // A false result shows a short message and starts no
                                                // download.
                                                SnackbarHelper.show(
                                                    view = binding.root,
                                                    message = getString(R.string.error_view_rewarded_ad),
                                                    timeLengthMessage = 2,
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    /**
                                     * Flow free download user not have ads
                                     */
                                    rewardedAdsController.loadRewardedAd(NativeAdsRepository.RewardedAdType.DOWNLOAD_VIDEOS)
                                    // With no rewarded ad cached, one is requested for later use,
                                    // and this download continues after the interstitial callback.
                                    interstitialAdsController.showDownloadVideoAd(requireActivity()) {
                                        viewModel.startDownload(
                                            urlInfo = urlInfo,
                                            media = media,
                                            item = qualityPair,
                                        )
                                    }
                                }
                            } else {
                                /**
                                 * Flow free download user not show ads
                                 */
                                interstitialAdsController.showDownloadVideoAd(requireActivity()) {
                                    // When the roll fails, only the interstitial path runs and the
                                    // download starts from its callback.
                                    viewModel.startDownload(
                                        urlInfo = urlInfo,
                                        media = media,
                                        item = qualityPair,
                                    )
                                }
                            }
                        }
                    }
                }

                // Nothing is done here, so the item keeps the inactive state set above.
                PermissionRequester.PermissionResult.ACTIVITY_DESTROYED -> Unit

                PermissionRequester.PermissionResult.DENIED,
                PermissionRequester.PermissionResult.DENIED_DONT_ASK_AGAIN,
                PermissionRequester.PermissionResult.DENIED_WITHOUT_DIALOG,
                -> {
                    // Every kind of denial removes the pending item before the explanation dialog
                    // is shown.
                    viewModel.uiState.update { it.removeMediaItem(urlInfo) }

                    val context = requireContext()
                    // The positive button sends the user to the app's system settings page, and
                    // the cancel button has no action.
                    ConfirmDialog(
                        context,
                        R.string.request_storage_permission_title,
                        null,
                        R.string.cw_ok,
                        R.string.cw_cancel,
                        {
                            // The context is read again at click time because the fragment may be
                            // detached by then; when it is null, the click does nothing.
                            val fragmentContext = this@HomeFragment.context
                            if (fragmentContext != null) {
                                // runCatching discards any exception from startActivity, such as
                                // when no activity handles the intent.
                                runCatching {
                                    fragmentContext.startActivity(
                                        Intent(
                                            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        ).apply {
                                            // ACTION_APPLICATION_DETAILS_SETTINGS expects a
                                            // package-scheme URI naming the app whose details page
                                            // to open.
                                            data = Uri.fromParts(
                                                "package",
                                                "com.downloader.tiktok.nologo.nowatermark",
                                                null,
                                            )
                                        },
                                    )
                                }
                            }
                        },
                        null, R.style.TransparentDialog, null,
                        getString(
                            R.string.request_storage_permission_message,
                            getString(R.string.app_name),
                        ),
                        true,
                    ).show()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
