/*
 * Drives the home screen from the view model's UI state. Each collected state goes to the Epoxy
 * controller. The first pending error is shown as a snackbar, an alert or a retry/report dialog. A
 * download-success snackbar can be followed by a share or rating prompt, the first active media
 * item is sent to download, and the toolbar is adjusted for pro users. collectLatest cancels
 * unfinished handling of a state when a newer one arrives, and the fragment's adsHelper field
 * holds the current retry dialog.
 */
package app.home.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.common.lifecycle.ConfirmDialog
import app.common.lifecycle.ShareUtils
import app.datastore.isRated
import app.menu.handlers.RatingDialogFragment
import app.snackbar.SnackbarHelper
import app.ui.base.ErrorUiState
import com.downloader.tiktok.nologo.nowatermark.R
import com.video.downloader.snapx.ui.home.HomeFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking

internal suspend fun onViewCreatedState(fragment: HomeFragment) {
    fragment.viewModel.uiState.collectLatest { state ->
        fragment.epoxyController.setUiState(state)
        val view = fragment.binding.root
        // Only the first error of each state is handled; once shown, it is passed to
        // fragment.removeItem.
        state.errors?.firstOrNull()?.also { error ->
            val resHandled = when (error.messageRes) {
                R.string.error_network_message,
                R.string.error_not_enough_disk_space_message,
                R.string.error_download_private_video_message,
                R.string.error_unsupport_link_message -> true

                else -> false
            }
            if (resHandled) {
                when (error) {
                    is ErrorUiState.NetworkError -> SnackbarHelper.show(view, fragment.getString(R.string.error_network_message), 2)
                    is ErrorUiState.NormalError -> {
                        (error.messageRes?.let { fragment.getString(it) } ?: error.message)?.also {
                            // The text comes from messageRes when it is set, otherwise from
                            // message; with both null no snackbar appears.
                            SnackbarHelper.show(view, it, 2)
                        }
                    }

                    is ErrorUiState.ToastError -> {
                        (error.messageRes?.let { fragment.getString(it) } ?: error.message)?.also {
                            SnackbarHelper.show(view, it, 2)
                        }
                    }

                    is ErrorUiState.GenericError -> {
                        AlertDialog.Builder(fragment.requireContext())
                            .setTitle(null)
                            .create()
                            .show()
                    }
                }
            } else {
                // Reads the flow's current value rather than the collected state; with no item,
                // urlInfo is null and Retry does nothing.
                val item = fragment.viewModel.uiState.value.mediaItems?.firstOrNull()
                val urlInfo = item?.urlInfo
                // No parsed media means the video information could not be fetched; media present
                // means the download itself failed.
                val messageRes = if (item?.media == null) {
                    R.string.error_get_video_information_message
                } else {
                    R.string.error_cannot_download_video_message
                }
                // The previous dialog is dismissed first so it is not left open beneath the new
                // one.
                fragment.adsHelper?.dismiss()
                // Retry re-parses the original URL with true; Report copies that URL to the
                // clipboard.
                fragment.adsHelper = ConfirmDialog(
                    fragment.requireContext(),
                    messageRes,
                    null,
                    R.string.cw_retry,
                    R.string.cw_report,
                    { urlInfo?.originalUrl?.let { fragment.viewModel.parseUrl(it, true) } },
                    {
                        val clp = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                        val clip = ClipData.newPlainText("url", urlInfo?.originalUrl)
                        (clp as? ClipboardManager)?.setPrimaryClip(clip)
                    },
                    R.style.TransparentDialog, null,
                    fragment.resources.getString(R.string.popup_cannot_get_video_info_des, fragment.getString(R.string.contact_email)),
                    true,
                ).apply {
                    show()
                }
            }

            fragment.removeItem(error)
        }
        // resumeDownloadMedias sets this flag after a successful save, and it is cleared at the
        // end of this block so the snackbar and prompt appear once; the clearing update emits a
        // new state with the flag false.
        if (state.shouldShowDownloadMediaSuccessMessage) {
            SnackbarHelper.show(fragment.binding.root, fragment.getString(R.string.success_download_video_message), 1)
            if (state.shouldShowRatingOrSharePopup) {
                // The rated flag is read synchronously: a user who has already rated gets a share
                // prompt, and anyone else gets the rating dialog.
                if (runBlocking { fragment.viewModel.dataStore.isRated() }) {
                    val context = fragment.requireContext()
                    val message = fragment.resources.getString(R.string.popup_share_message, fragment.getString(R.string.app_name))
                    ConfirmDialog(
                        context,
                        R.string.cw_share_app,
                        null,
                        R.string.cw_share,
                        null,
                        { ShareUtils.shareAppLink(fragment.requireActivity()) },
                        null,
                        R.style.TransparentDialog, null,
                        message,
                        true,
                    ).show()
                }
                else {
                    RatingDialogFragment.RatingDialogLauncher.show(fragment.childFragmentManager)
                }
            }
            fragment.viewModel.uiState.update { it.copy(shouldShowDownloadMediaSuccessMessage = false) }
        }
        // Each state with an active item starts that item's download with its first quality
        // option, or null if it has none; resumeDownloadMedias clears isActive on success.
        val itemReadyForDownload = state.mediaItems?.firstOrNull { it.isActive == true }
        if (itemReadyForDownload != null) {
            fragment.requestPermissionAndDownloadVideo(itemReadyForDownload, itemReadyForDownload.media?.videoQualityItems?.firstOrNull())
        }
        // Pro users lose the buy-pro menu entry and see the pro app name as the title.
        fragment.binding.toolbar.menu.findItem(R.id.buy_pro).isVisible = !state.isProUser
        fragment.binding.toolbar.title = fragment.getString(if (state.isProUser) R.string.app_name_pro else R.string.app_name)
    }
}
