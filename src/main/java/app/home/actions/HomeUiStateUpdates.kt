/*
 * Kotlin wrappers over HomeUiState's positional constructor and its static updateMediaItem, so
 * callers such as the download jobs pass only the fields they change. copy rebuilds the whole
 * state from ten positional values. updateMediaItem delegates the per-item change, then uses copy
 * to set the two state-wide fields. The delegated call always passes null and 0 for two parameters
 * this wrapper does not expose, so Kotlin callers cannot set them.
 */
package app.home.actions

import app.ui.base.ErrorUiState
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.RecommendationApp
import com.video.downloader.snapx.domain.model.RecommendationVideo
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem

/** HomeUiState's copy with named arguments, for Kotlin callers. */
fun HomeUiState.copy(
    mediaItems: List<MediaItemUiState>? = this.mediaItems,
    currentMediaSource: MediaSource = this.currentMediaSource,
    isLoading: Boolean = this.isLoading,
    errors: List<ErrorUiState>? = this.errors,
    isProUser: Boolean = this.isProUser,
    recommendationApps: List<RecommendationApp>? = this.recommendationApps,
    recommendationVideos: List<RecommendationVideo>? = this.recommendationVideos,
    isGuidelineVisible: Boolean = this.isGuidelineVisible,
    shouldShowDownloadMediaSuccessMessage: Boolean = this.shouldShowDownloadMediaSuccessMessage,
    shouldShowRatingOrSharePopup: Boolean = this.shouldShowRatingOrSharePopup,
): HomeUiState = HomeUiState(
    mediaItems, currentMediaSource, isLoading, errors, isProUser, recommendationApps,
    recommendationVideos, isGuidelineVisible, shouldShowDownloadMediaSuccessMessage, shouldShowRatingOrSharePopup
)

/**
 * HomeUiState.updateMediaItem with named arguments, for Kotlin callers (null keeps a field);
 * recommendationVideos and isLoading, when given, also replace those fields of the state.
 */
fun HomeUiState.updateMediaItem(
    urlInfo: UrlInfo,
    media: Media? = null,
    status: DownloadMediaStatus? = null,
    quality: VideoQualityItem? = null,
    progress: Int? = null,
    downloadId: Long? = null,
    mediaPath: String? = null,
    totalItemCount: Int? = null,
    downloadedItemCount: Int? = null,
    isActive: Boolean = false,
    errorState: ErrorUiState? = null,
    reDownloadButtonVisible: Boolean? = null,
    clearMedia: Boolean = false,
    recommendationVideos: List<RecommendationVideo>? = null,
    isLoading: Boolean? = null,
): HomeUiState = HomeUiState.updateMediaItem(
    this, urlInfo, media, status, quality, progress, downloadId, mediaPath, totalItemCount,
    downloadedItemCount, isActive, errorState, reDownloadButtonVisible, null, clearMedia, 0
).let {
    // Applied after the per-item update so these two values replace state-wide fields, and null
    // keeps the current ones. Example: updateMediaItem(urlInfo, isLoading = false) changes the
    // item as the static call does, then sets isLoading to false and keeps recommendationVideos.
    // isActive and clearMedia are not nullable, so every call passes a value for them, false
    // unless given.
    it.copy(
        recommendationVideos = recommendationVideos ?: it.recommendationVideos,
        isLoading = isLoading ?: it.isLoading
    )
}
