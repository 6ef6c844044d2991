/*
 * Each subclass is one event of a download or FFmpeg merge, and all expose downloadId so a
 * collector can tell operations apart.
 */
package download

import com.downloader.Error

/**
 * What one download (or one FFmpeg merge) reports, keyed by its download or session id.
 */
sealed class DownloadEvent {
    abstract val downloadId: Long

    /**
     * Takes url before the id, unlike the other events; named arguments keep the two from being
     * swapped.
     */
    data class Resumed(val url: String, override val downloadId: Long) : DownloadEvent()

    data class Progress(override val downloadId: Long, val url: String, val progress: com.downloader.Progress) : DownloadEvent()

    data class Paused(override val downloadId: Long, val url: String) : DownloadEvent()

    data class Cancelled(override val downloadId: Long, val url: String) : DownloadEvent()

    data class Completed(override val downloadId: Long, val url: String, val path: String) : DownloadEvent()

    data class Failed(val operationId: Long, val url: String, val result: Error?) : DownloadEvent() {
        /**
         * Failed stores the id as operationId and hands it out as downloadId.
         */
        override val downloadId: Long get() = operationId
    }
}
