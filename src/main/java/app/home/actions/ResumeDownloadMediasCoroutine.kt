/*
 * Finishes a completed download for one URL. It moves the item's progress from its current value
 * to 100 in five one-second steps, saves the file to the local store, and then marks the item
 * downloaded or failed. On success it also records the media in the background and logs an
 * analytics event.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import download.DownloadEvent
import app.ui.base.ErrorUiState
import com.downloader.tiktok.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.ui.home.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun resumeDownloadMedias(viewModel: HomeViewModel, urlInfo: UrlInfo, download: DownloadEvent.Completed, startTime: Long) {
    // Returns silently if the item is no longer in state or has no media.
    val current = viewModel.uiState.value.findMediaItem(urlInfo) ?: return
    val media = current.media ?: return
    val startProgress = current.progress
    // Example: starting at 40 gives steps of 12, so progress goes 52, 64, 76, 88, 100 over about
    // five seconds.
    val interval = (100f - startProgress) / 5

    var totalProgress = 0f
    repeat(5) {
        totalProgress += interval
        val progress = startProgress + totalProgress.toInt()
        viewModel.uiState.update { state ->
            state.updateMediaItem(urlInfo, downloadId = startTime, progress = progress, status = DownloadMediaStatus.DOWNLOADING)
        }
        delay(1000)
    }

    viewModel.localMediaRepository.saveMediaToLocalDb(download.path).also { result ->
        viewModel.uiState.update {
            // A failure adds a disk-space NormalError, which the home screen shows as a snackbar.
            // A success clears isActive, so the home screen stops starting this item's download,
            // and raises the success-message flag.
            if (result.isFailure) {
                it.updateMediaItem(urlInfo, status = DownloadMediaStatus.DOWNLOAD_ERROR, downloadedItemCount = 1)
                    .copy(errors = listOf(ErrorUiState.NormalError(R.string.error_not_enough_disk_space_message)))
            } else {
                it.updateMediaItem(urlInfo, status = DownloadMediaStatus.DOWNLOADED, mediaPath = result.getOrNull(), downloadedItemCount = 1, isActive = false).copy(shouldShowDownloadMediaSuccessMessage = true)
            }
        }
        if (result.isSuccess) {
            viewModel.viewModelScope.launch {
                saveDownloadedMedia(viewModel, listOf(result.getOrThrow()), media)
            }
            AnalyticsTracker.logEvent("download_success_" + urlInfo.mediaSource.name.lowercase())
        }
    }
}
