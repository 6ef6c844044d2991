/*
 * Turns one media into a list of (url, isVideo) download items, marks its link as downloading with
 * that item count, then collects the view model's multi-item download flow. For each event,
 * uiState gets the new downloadedItemCount first, and then the event goes to handleDownloadEvent,
 * so the handler already sees the updated count.
 */
package app.home.actions

import app.media2.DownloadMediasUseCase
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.InstaMediaItemType
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import com.video.downloader.snapx.ui.home.HomeViewModel
import download.DownloadEvent
import kotlinx.coroutines.flow.update

/**
 * Downloads the files of a media: the chosen quality, else the post's own download link, else each
 * of its items (photos and videos of a carousel), else its first quality; every event goes to
 * HomeViewModel.handleDownloadEvent, with the count of the items done so far.
 */
class DownloadVideosJob(
    private val viewModel: HomeViewModel,
    private val media: Media,
    private val selectedVideoQualityItem: VideoQualityItem?,
    private val urlInfo: UrlInfo
) {
    suspend fun run() {
        // Only the first matching branch is used: a chosen quality with a url wins even when the
        // media also has a downloadUrl or carousel items. Carousel items without a url are
        // dropped, so totalItemCount can be smaller than mediaItems; when every source is empty,
        // items is empty and the count is 0.
        val items: List<Pair<String, Boolean>> = when {
            selectedVideoQualityItem?.url != null -> listOf(selectedVideoQualityItem.url to true)
            media.downloadUrl != null -> listOf(media.downloadUrl to true)
            !media.mediaItems.isNullOrEmpty() -> media.mediaItems.mapNotNull { item ->
                item.url?.let { it to (InstaMediaItemType.Companion.fromType(item.type) == InstaMediaItemType.GRAPH_VIDEO) }
            }
            else -> listOfNotNull(media.videoQualityItems?.firstNotNullOfOrNull { it.url }?.let { it to true })
        }
        viewModel.uiState.update {
            it.updateMediaItem(
                urlInfo = urlInfo,
                status = DownloadMediaStatus.DOWNLOADING,
                quality = selectedVideoQualityItem,
                progress = 0,
                totalItemCount = items.size,
                downloadedItemCount = 0
            )
        }
        // An item is counted only once it completes. Example: a Completed event at currentIndex 2
        // gives done 2, while any other event at currentIndex 2 gives 1.
        viewModel.historyRepository(DownloadMediasUseCase.DownloadMediasRequest(items)).collect { event ->
            val done = if (event.event is DownloadEvent.Completed) event.currentIndex else event.currentIndex - 1
            // Written before the event is handled, so the handler reads the new count.
            viewModel.uiState.update { it.updateMediaItem(urlInfo = urlInfo, downloadedItemCount = done) }
            HomeViewModel.handleDownloadEvent(viewModel, urlInfo, event)
        }
    }
}
