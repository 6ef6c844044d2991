package app.home.actions

import app.ui.base.ErrorUiState
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem

/**
 * One link on the Home list: its media once fetched, its status, the quality being downloaded,
 * the download progress, id and saved paths, the item counts of a multi-item download, whether it
 * is to be downloaded right away (isActive), its error and whether the redownload button shows.
 */
data class MediaItemUiState(
    @JvmField val urlInfo: UrlInfo,
    @JvmField val media: Media? = null,
    @JvmField val status: DownloadMediaStatus? = null,
    @JvmField val quality: VideoQualityItem? = null,
    @JvmField val progress: Int = 0,
    @JvmField val mediaPaths: List<String>? = null,
    @JvmField val downloadId: Long? = null,
    @JvmField val totalItemCount: Int? = null,
    @JvmField val downloadedItemCount: Int? = null,
    @JvmField val isActive: Boolean = false,
    @JvmField val errorState: ErrorUiState? = null,
    @JvmField val reDownloadButtonVisible: Boolean = false,
) {
    /**
     * The download is a Facebook rendered quality merged with its music track by FFmpeg: it can't be
     * paused in the engine, and a merge that ends while paused is kept to be saved on resume.
     */
    fun canResume(): Boolean = media?.mediaSource == MediaSource.FACEBOOK && quality?.rendered == true
}
