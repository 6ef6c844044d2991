/*
 * Holds the home screen state in one MutableStateFlow and drives the path from a pasted link to a
 * saved file. parseUrl turns text into a UrlInfo, then either reuses a locally stored download or
 * calls fetchMediaInfo to load the media. startDownload hands that media to a download job, which
 * reports each event back through handleDownloadEvent. That dispatcher moves the matching item
 * through its statuses and progress, and calls onDownloadRequested to record paths and save the
 * finished media. Cancel and pause go either to FFmpeg or to DownloadManager, depending on the
 * hasAudio flag. Collectors started in init keep the pro flag, the guideline visibility and the
 * free-limit flag in step with stored preferences.
 */
package com.video.downloader.snapx.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.downloader.tiktok.nologo.nowatermark.R
import com.video.downloader.snapx.domain.model.DownloadMediaStatus
import com.video.downloader.snapx.domain.model.Media
import com.video.downloader.snapx.domain.model.MediaSource
import com.video.downloader.snapx.domain.model.UrlInfo
import com.video.downloader.snapx.domain.model.VideoQualityItem
import analytics.AnalyticsTracker
import app.datastore.AppDataStore
import app.datastore.IntPreferenceCountFlow
import app.datastore.IntPreferenceFlow
import download.DownloadEvent
import download.DownloadEventResult
import com.downloader.internal.DownloadManager
import app.home.actions.DownloadVideosJob
import app.home.actions.DownloadWithAudioJob
import app.home.actions.HomeUiState
import app.home.actions.MediaItemUiState
import app.home.actions.copy
import app.home.actions.saveDownloadedMedia
import app.home.actions.updateMediaItem
import app.datastore.incrementOpenAppCounter
import logging.Logger
import app.media2.DownloadVideoWithAudioUseCase
import app.media2.GetDownloadedMediaByUrlUseCase
import app.media2.DownloadMediasUseCase
import app.media2.LocalMediaRepository
import app.media2.MediaApiClient
import app.media2.RecommendationAppsUseCase
import app.media2.RecommendationVideosUseCase
import app.media2.SaveMediaToLocalDbUseCase
import app.media2.getMediaInfo
import config.ConfigRepository
import app.remoteconfig.RemoteConfigReader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.ui.base.ErrorUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

/**
 * ViewModel for the Home screen.
 * Manages UI state, download operations, and business logic for video downloads.
 */
class HomeViewModel(
    private val configRepository: ConfigRepository,
    private val mediaRepository: MediaApiClient,
    val historyRepository: DownloadMediasUseCase,
    val fileRepository: DownloadVideoWithAudioUseCase,
    val saveMediaToLocalDb: SaveMediaToLocalDbUseCase,
    private val mediaLookupRepository: GetDownloadedMediaByUrlUseCase,
    val localMediaRepository: LocalMediaRepository,
    private val videoRepository: RecommendationAppsUseCase,
    recommendationVideosUseCase: RecommendationVideosUseCase,
    val dataStore: AppDataStore,
    private val remoteConfigDataSource: RemoteConfigReader,
) : ViewModel() {

    // Current UI state of the Home screen
    val uiState = MutableStateFlow(HomeUiState())

    // Tracks Pro user status
    val flagFlow = MutableStateFlow<Boolean>(false)

    // Tracks the last processed URL to avoid redundant parsing
    var lastParsedUrl: String? = null

    // Completed download events
    val activeDownloads = HashSet<DownloadEvent.Completed>()

    // Tracks if the user has reached their free download limit
    var isFreeLimitReached = false

    // Init block consolidates all collectors
    init {
        // Collect recommendations asynchronously
        viewModelScope.launch {
            // Both loads run one after the other in the same coroutine, so the apps list is set
            // before the videos request starts. The videos are keyed by the device's default
            // locale country code.
            uiState.update { it.copy(recommendationApps = videoRepository.loadApps()) }
            // A second update is used rather than one combined copy, so the apps appear on screen
            // even while the video request is still pending.
            uiState.update { it.copy(recommendationVideos = recommendationVideosUseCase.loadRecommendedVideos(Locale.getDefault().country)) }
        }

        // Increment the app open count, then show the guideline while the count is at most 1
        viewModelScope.launch {
            // The increment finishes before collection starts because both calls run in sequence
            // in this coroutine, so the first value the collector sees already includes this
            // launch.
            dataStore.getDataStore().incrementOpenAppCounter()
            IntPreferenceFlow(dataStore.getDataStore().data).collectLatest { count ->
                uiState.update { it.copy(isGuidelineVisible = count <= 1) }
            }
        }

        // Collect purchased/in-mission status
        viewModelScope.launch {
            // The emitted Boolean is mirrored into both uiState and flagFlow. Only the last media
            // item is promoted to active, and only when its status is READY_TO_DOWNLOAD; earlier
            // items keep their state.
            dataStore.getSettingsFlow().collectLatest { isPro ->
                uiState.update { it.copy(isProUser = isPro) }
                flagFlow.update { isPro }
                if (isPro) {
                    // Mark the last media item that is ready to download
                    uiState.value.mediaItems?.lastOrNull()
                        ?.takeIf { it.status == DownloadMediaStatus.READY_TO_DOWNLOAD }
                        ?.let { lastItem -> uiState.update { state ->
                            state.updateMediaItem(
                                urlInfo = lastItem.urlInfo,
                                isActive = true
                            )
                        }
                        }
                }
            }
        }

        // Collect download count for free limit
        viewModelScope.launch {
            // The limit is read from Remote Config on every emission, so a fetched config applies
            // at the next count change. Example: with a limit of 3, counts 0 to 2 leave the flag
            // false and 3 sets it true. A key missing from Remote Config reads as 0, which makes
            // every count reach the limit.
            IntPreferenceCountFlow(dataStore.getDataStore().data).collectLatest { broughtCount ->
                val maxFreeDownloads = FirebaseRemoteConfig.getInstance().getLong("max_download_free")
                isFreeLimitReached = broughtCount >= maxFreeDownloads
            }
        }
    }

    // Fetches media info from the repository
    fun fetchMediaInfo(urlInfo: UrlInfo) {
        // The item is put into FETCHING_MEDIA_INFO before the network call, so the UI shows a
        // loading state at once. A re-fetch of an existing item also clears its recommendation
        // videos and sets isLoading.
        viewModelScope.launch {
            uiState.update {
                //check if media item exists, update it, if not, add it
                val existingItem = uiState.value.findMediaItem(urlInfo)
                if (existingItem != null) {
                    it.updateMediaItem(
                        urlInfo = urlInfo,
                        status = DownloadMediaStatus.FETCHING_MEDIA_INFO,
                        recommendationVideos = emptyList(),
                        isLoading = true
                    )
                } else {
                    it.addMediaItem(
                        MediaItemUiState(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.FETCHING_MEDIA_INFO
                        )
                    )
                }
            }
            // The when has no else branch, so it covers every MediaSource case, and adding a
            // source means adding an event name here and at the success event below.
            val event = when (urlInfo.mediaSource) {
                MediaSource.TIKTOK -> "tiktok_get_video"
                MediaSource.INSTAGRAM -> "insta_get_video"
                MediaSource.FACEBOOK -> "fb_get_video"
                MediaSource.TWITTER -> "twt_get_video"
            }
            AnalyticsTracker.logEvent(event)

            // On success, a pro user's item gets a null status and is marked active, while a free
            // user's item becomes READY_TO_DOWNLOAD and inactive. Both cases read isProUser from
            // the current value at the moment of the update.
            mediaRepository.getMediaInfo(urlInfo)
                .onSuccess { media ->
                    uiState.update { currentState ->
                        val newState = currentState
                            .updateMediaItem(
                                urlInfo = urlInfo,
                                media = media,
                                status =  if (uiState.value.isProUser) null else DownloadMediaStatus.READY_TO_DOWNLOAD,
                                isActive = uiState.value.isProUser,
                            )
                        newState
                    }

                    val event = when (urlInfo.mediaSource) {
                        MediaSource.TIKTOK -> "tiktok_get_video_success"
                        MediaSource.INSTAGRAM -> "insta_get_video_success"
                        MediaSource.FACEBOOK -> "fb_get_video_success"
                        MediaSource.TWITTER -> "twt_get_video_success"
                    }
                    AnalyticsTracker.logEvent(event)
                }.onFailure { error ->
                    val errorState  = when {
                        (error as? MediaApiClient.MediaException)?.message?.contains("error_video_private") == true -> {
                            // This check runs before the network checks, so a private-video
                            // failure always shows the private message, even if the message also
                            // appears on a network-type exception.
                            ErrorUiState.NormalError(R.string.error_download_private_video_message)
                        }
                        error is UnknownHostException || error is SocketTimeoutException -> {
                            ErrorUiState.NetworkError.instance
                        }
                        else -> ErrorUiState.NormalError(R.string.error_get_video_information_message)
                    }
                    // The error is always stored on the item. Only free users also get the
                    // screen-wide errors list, and it is replaced by this single error rather than
                    // appended to.
                    uiState.update {
                        it.updateMediaItem(
                            urlInfo = urlInfo,
                            media = null,
                            status = DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR,
                            errorState = errorState
                        ).run {
                            if (!uiState.value.isProUser) {
                                copy(errors = listOf(errorState))
                            } else {
                                this
                            }
                        }
                    }
                }
        }
    }

    // Parses the user-input URL to determine its type
    fun parseUrl(url: String, forceParse: Boolean) {
        // Within this class lastParsedUrl is written only when parsing fails. This guard therefore
        // stops the same unsupported link from raising its toast again unless forceParse is true.
        if (url == lastParsedUrl && !forceParse) {
            return
        }
        viewModelScope.launch {
            // Any exception from parse, including one for an unsupported host, ends up in
            // onFailure instead of escaping the coroutine.
            runCatching {
                configRepository.parse(url = url)
            }.onSuccess { urlInfo ->
                val existingItem = uiState.value.mediaItems?.find { it.urlInfo == urlInfo }
                // Items that ended in a fetch or download error are removed so that the same link
                // starts over. Any other existing item means the link is already on screen, so the
                // coroutine stops there.
                if (existingItem?.status == DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR
                    || existingItem?.status == DownloadMediaStatus.DOWNLOAD_ERROR) {
                    uiState.update { currentState ->
                        currentState.removeMediaItem(urlInfo)
                    }
                } else if (existingItem != null) {
                    return@launch
                }
                updateMediaSource(urlInfo.mediaSource)
                // The lookup is by the URL string. A hit rebuilds the item as DOWNLOADED at 100
                // percent with its stored paths and a re-download button, with no network request.
                val existingMedia = mediaLookupRepository(urlInfo.url)
                if (existingMedia != null) {
                    uiState.update { currentState ->
                        val newState = currentState.addMediaItem(
                            MediaItemUiState(
                                urlInfo = urlInfo,
                                status = DownloadMediaStatus.DOWNLOADED,
                                progress = 100,
                                mediaPaths = existingMedia.mediaPaths,
                                reDownloadButtonVisible = true,
                                media = existingMedia
                            )
                        )
                        newState
                    }
                } else {
                    // fetchMediaInfo launches its own coroutine, so this call returns at once and
                    // does not wait for the fetch to finish.
                    fetchMediaInfo(urlInfo = urlInfo)
                }
            }.onFailure { error ->
                Logger.DEFAULT.error(error)
                lastParsedUrl = url
                // The list is copied from a snapshot taken outside update, and the toast is
                // appended, so earlier errors stay in the list.
                val errors = uiState.value.errors.orEmpty().toMutableList()
                errors.add(
                    ErrorUiState.ToastError(R.string.error_unsupport_link_message)
                )
                uiState.update { currentState ->
                    currentState.copy(
                        errors = errors
                    )
                }
            }
        }
    }

    // Updates the current media source for the UI
    fun updateMediaSource(mediaSource: MediaSource) {
        // Called from parseUrl before any lookup, so the current source changes as soon as a link
        // parses, even if the fetch later fails.
        uiState.update { it.copy(currentMediaSource = mediaSource) }
    }

    ///////////////////////////////////////////////////////////////////////////
    // DOWNLOAD MANAGE
    ///////////////////////////////////////////////////////////////////////////
    // Cancels an ongoing download for a media item by ID
    fun cancelDownload(urlInfo: UrlInfo, downloadId: Long, hasAudio: Boolean) {
        // The CANCELLED status is set first, so event handling that reads it later routes further
        // events for this item to the cancel branch.
        uiState.update { currentState ->
            currentState.updateMediaItem(
                urlInfo = urlInfo,
                status = DownloadMediaStatus.CANCELLED,
                downloadId = downloadId
            )
        }
        // With audio, downloadId is used as the FFmpeg session id. Otherwise it is the key in
        // DownloadManager.tasks.
        if (hasAudio) {
            // cancel ffmpeg task
            FFmpegKitConfig.nativeFFmpegCancel(downloadId)
        } else {
            val downloadManager = DownloadManager.getInstance()
            // Long.toInt keeps only the low 32 bits. For example, 4294967297L becomes 1, so ids
            // outside the Int range address a different key.
            val task = downloadManager.tasks[downloadId.toInt()]
            task?.let {
                it.cancel()
                // The entry is removed by the task's own downloadId, and nothing happens when no
                // task is stored under the converted id.
                downloadManager.tasks.remove(it.downloadId)
            }
        }
    }

    // Pause an ongoing download for a media item by ID
    fun pauseDownload(urlInfo: UrlInfo, downloadId: Long, hasAudio: Boolean) {
        // A missing item, or one that is already DOWNLOADED or CANCELLED, returns without touching
        // the state or the task, so a late pause cannot undo a final state.
        val item = uiState.value.findMediaItem(urlInfo)

        // return if item is null or status is DOWNLOADED or CANCELLED
        if (item == null || item.status == DownloadMediaStatus.DOWNLOADED
            || item.status == DownloadMediaStatus.CANCELLED) return

        uiState.update { currentState ->
            currentState.updateMediaItem(
                urlInfo = urlInfo,
                status = DownloadMediaStatus.PAUSED,
                downloadId = downloadId
            )
        }
        // Only DownloadManager tasks get a status write here. For an FFmpeg job, pausing only
        // changes the UI status.
        if (!hasAudio) {
            val downloadManager = DownloadManager.getInstance()
            val task = downloadManager.tasks[downloadId.toInt()]
            // mark the task as paused
            task?.status = 3
        }
    }

    /**
     * Only a Facebook quality item flagged rendered goes through the audio job, with media.music
     * or an empty string as the audio. Every other case, including a null item, uses
     * DownloadVideosJob, with the item passed through possibly null. Each job runs in
     * viewModelScope, so it stops when the ViewModel is cleared.
     */
    fun startDownload(urlInfo: UrlInfo, media: Media, item: VideoQualityItem?) {
        if (media.mediaSource == MediaSource.FACEBOOK
            && item != null
            && item.rendered) {
            viewModelScope.launch {
                DownloadWithAudioJob(
                    viewModel = this@HomeViewModel,
                    urlInfo = urlInfo,
                    videoPlayItem = item,
                    audio = media.music ?: ""
                ).run()
            }
        } else {
            viewModelScope.launch {
                DownloadVideosJob(
                    viewModel = this@HomeViewModel,
                    media = media,
                    selectedVideoQualityItem = item,
                    urlInfo = urlInfo
                ).run()
            }
        }
    }

    // Stores the downloaded path; once finished, saves the media or reports missing files
    fun onDownloadRequested(urlInfo: UrlInfo, event: DownloadEventResult) {
        // The cast requires event.event to be a DownloadEvent.Completed. Any other event type
        // throws ClassCastException here, before the isFinished check.
        val mediaPath = (event.event as DownloadEvent.Completed).path
        if (event.isFinished) {
            // The new path is combined with paths already stored on the item. An empty path is
            // skipped, so a finished event with an empty path and no earlier paths counts as a
            // failure.
            val item = uiState.value.findMediaItem(urlInfo) ?: return
            val mediaPaths = item.mediaPaths.orEmpty().toMutableList()
            mediaPath.takeIf { it.isNotEmpty() }?.let { mediaPaths.add(it) }
            // With no path at all, the item becomes DOWNLOAD_ERROR and the errors list is replaced
            // by the disk-space toast.
            if (mediaPaths.isEmpty()) {
                uiState.update { currentState ->
                    currentState
                        .updateMediaItem(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.DOWNLOAD_ERROR
                        )
                        .copy(
                            errors = listOf(ErrorUiState.ToastError(R.string.error_not_enough_disk_space_message))
                        )
                }
            } else {
                // shouldShowDownloadMediaSuccessMessage is set once per completed download. mediaPath adds only the
                // new file, while the save below receives the full list.
                uiState.update { currentState ->
                    currentState
                        .updateMediaItem(
                            urlInfo = urlInfo,
                            status = DownloadMediaStatus.DOWNLOADED,
                            mediaPath = mediaPath,
                            reDownloadButtonVisible = false
                        )
                        .copy(shouldShowDownloadMediaSuccessMessage = true)
                }
                // The non-null assertion requires the item to have media by now. A null value
                // throws NullPointerException before the save is launched.
                val media = item.media!!
                // The save runs in its own coroutine, so the success analytics event below is
                // logged without waiting for it.
                viewModelScope.launch {
                    saveDownloadedMedia(
                        viewModel = this@HomeViewModel,
                        dest = mediaPaths,
                        media = media
                    )
                }
                // The enum name is lowercased, so TIKTOK gives the event
                // "download_success_tiktok".
                AnalyticsTracker.logEvent("download_success_" + urlInfo.mediaSource.name.lowercase())
            }
        } else {
            // An unfinished completed event is an intermediate file, for example one of several
            // parts. The item stays DOWNLOADING and records that path.
            uiState.update { currentState ->
                currentState.updateMediaItem(
                    urlInfo = urlInfo,
                    status = DownloadMediaStatus.DOWNLOADING,
                    mediaPath = mediaPath
                )
            }
        }
    }

    companion object {
        /**
         * Routes one download event into uiState for the item matching urlInfo. Branch order
         * matters: a finished event without audio always wins, then a CANCELLED status, then a
         * PAUSED status, and only then the event type. So a progress event that arrives after
         * cancel calls cancelDownload again instead of showing progress.
         */
        fun handleDownloadEvent(
            viewModel: HomeViewModel,
            urlInfo: UrlInfo,
            event: DownloadEventResult
        ) {
            val currentMediaItem = viewModel.uiState.value.findMediaItem(urlInfo)
            // hasAudio comes from the item's canResume result and is false when the item is not
            // found. It selects the FFmpeg path in cancel and pause.
            val hasAudio = currentMediaItem?.canResume() == true
            val downloadEvent = event.event
            when {
                event.isFinished && !hasAudio -> {
                    viewModel.onDownloadRequested(urlInfo, event)
                }

                currentMediaItem?.status == DownloadMediaStatus.CANCELLED -> {
                    viewModel.cancelDownload(
                        urlInfo = urlInfo, downloadId = downloadEvent.downloadId,
                        hasAudio = hasAudio
                    )
                }

                currentMediaItem?.status == DownloadMediaStatus.PAUSED -> {
                    // A part that finishes while the item is paused keeps its path and the PAUSED
                    // status before the pause is applied to the task again.
                    if (downloadEvent is DownloadEvent.Completed && !hasAudio) {
                        viewModel.uiState.update { currentState ->
                            currentState.updateMediaItem(
                                urlInfo = urlInfo,
                                status = DownloadMediaStatus.PAUSED,
                                mediaPath = downloadEvent.path
                            )
                        }
                    }
                    viewModel.pauseDownload(
                        urlInfo = urlInfo, downloadId = downloadEvent.downloadId,
                        hasAudio = hasAudio
                    )
                }

                else -> {
                    when (downloadEvent) {
                        is DownloadEvent.Progress -> {
                            val progress = downloadEvent.progress
                            // Example: 512 of 2048 bytes gives 25.0, stored as 25. The cap keeps a
                            // current count above the total at 100. With a total of 0, a positive
                            // count gives Infinity and is capped to 100, while 0 of 0 gives NaN,
                            // which passes the cap and converts to 0.
                            val progressPercentage =
                                (progress.currentBytes.toFloat() / progress.totalBytes * 100)
                                    .coerceAtMost(100f)

                            viewModel.uiState.update { currentState ->
                                currentState.updateMediaItem(
                                    urlInfo = urlInfo,
                                    status = DownloadMediaStatus.DOWNLOADING,
                                    progress = progressPercentage.toInt(),
                                    downloadId = event.event.downloadId
                                )
                            }
                        }

                        is DownloadEvent.Paused -> {
                            viewModel.uiState.update { currentState ->
                                currentState.updateMediaItem(
                                    urlInfo = urlInfo,
                                    status = DownloadMediaStatus.PAUSED
                                )
                            }
                        }

                        is DownloadEvent.Resumed -> {
                            viewModel.uiState.update { currentState ->
                                currentState.updateMediaItem(
                                    urlInfo = urlInfo,
                                    status = DownloadMediaStatus.DOWNLOADING,
                                    downloadId = event.event.downloadId
                                )
                            }
                        }

                        is DownloadEvent.Completed -> {
                            viewModel.onDownloadRequested(urlInfo, event)
                        }

                        is DownloadEvent.Failed -> {
                            viewModel.uiState.update { currentState ->
                                val errorState = if (downloadEvent.result?.isConnectionError == true) {
                                    ErrorUiState.NetworkError.instance
                                } else {
                                    ErrorUiState.ToastError(R.string.error_cannot_download_video_message)
                                }

                                // Pro users' items get FETCHING_MEDIA_INFO_ERROR and free users'
                                // items get DOWNLOAD_ERROR. parseUrl clears both statuses on a
                                // re-parse, so pasting the link again restarts the item either
                                // way.
                                currentState
                                    .updateMediaItem(
                                        urlInfo = urlInfo,
                                        status = if (viewModel.uiState.value.isProUser) DownloadMediaStatus.FETCHING_MEDIA_INFO_ERROR else
                                            DownloadMediaStatus.DOWNLOAD_ERROR,
                                        errorState = errorState
                                    )
                                    .copy(
                                        errors = listOf(errorState)
                                    )
                            }
                        }

                        is DownloadEvent.Cancelled -> {
                            // A Cancelled event only sets the status and leaves the task, the
                            // FFmpeg session and any stored paths as they are.
                            viewModel.uiState.update { currentState ->
                                currentState.updateMediaItem(
                                    urlInfo = urlInfo,
                                    status = DownloadMediaStatus.CANCELLED
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
