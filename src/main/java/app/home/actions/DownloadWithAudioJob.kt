/*
 * Runs one merge of a video quality with an audio source into a cache file named from the current
 * time in milliseconds, after marking the link as downloading a single item. Events other than
 * Completed go straight to handleDownloadEvent. The Completed event is routed by the item's status
 * as read from uiState at the moment it arrives.
 */
package app.home.actions

import app.media2.DownloadVideoWithAudioUseCase
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import download.DownloadEvent
import java.io.File
import kotlinx.coroutines.flow.update

/**
 * Facebook "HD with sound": FFmpeg merges the rendered (muted) quality with the post's music
 * track into a cache file, which then goes to the gallery. FFmpeg can't pause: a merge that ends
 * while the item is paused is kept in activeDownloads and saved when the user resumes.
 */
class DownloadWithAudioJob(
    private val viewModel: HomeViewModel,
    private val urlInfo: UrlInfo,
    private val videoPlayItem: VideoQualityItem,
    private val audio: String
) {
    suspend fun run() {
        // Without a quality url nothing starts and uiState is left unchanged.
        val videoUrl = videoPlayItem.url ?: return
        val cacheDir = viewModel.localMediaRepository.fileHelper.context.cacheDir
        val filePath = File(cacheDir, "${System.currentTimeMillis()}.mp4").absolutePath
        viewModel.uiState.update {
            it.updateMediaItem(
                urlInfo = urlInfo,
                status = DownloadMediaStatus.DOWNLOADING,
                quality = videoPlayItem,
                progress = 0,
                totalItemCount = 1,
                downloadedItemCount = 0
            )
        }
        viewModel.fileRepository(DownloadVideoWithAudioUseCase.DownloadVideoWithAudioRequest(videoUrl, audio, filePath))
            .collect { event ->
                val completed = event.event as? DownloadEvent.Completed
                // The status is read once per event, so a pause or cancel made before the merge
                // ends decides what happens to the finished file.
                val status = viewModel.uiState.value.findMediaItem(urlInfo)?.status
                when {
                    completed == null -> HomeViewModel.handleDownloadEvent(viewModel, urlInfo, event)
                    // Cancelled: the merged cache file is deleted and no event is reported.
                    status == DownloadMediaStatus.CANCELLED -> File(completed.path).delete()
                    // Paused: the Completed event is kept for later, with no count update and no
                    // event handling now.
                    status == DownloadMediaStatus.PAUSED -> viewModel.activeDownloads.add(completed)
                    else -> {
                        // A failed gallery save gives an empty path rather than an error, and the
                        // count and Completed event are still reported, carrying that empty path.
                        val savedPath = viewModel.localMediaRepository.saveMediaToLocalDb(completed.path).getOrDefault("")
                        viewModel.uiState.update { it.updateMediaItem(urlInfo = urlInfo, downloadedItemCount = 1) }
                        // The event is rewritten to carry the gallery path instead of the cache
                        // path.
                        HomeViewModel.handleDownloadEvent(viewModel, urlInfo, event.copy(event = completed.copy(path = savedPath)))
                    }
                }
            }
    }
}
