/*
 * Listener registered on one download task, turning each callback into an event keyed by the
 * task's id and the url on the producer channel.
 */
package ge

import com.downloader.OnCancelListener
import com.downloader.OnPauseListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.Progress
import com.downloader.request.DownloadTask
import download.DownloadEvent
import kotlinx.coroutines.channels.ProducerScope

/**
 * Turns a download's start, pause, cancel and progress callbacks into DownloadEvent values on the
 * producer channel. A cancel ends the download, so it also closes the channel.
 */
class DownloadProgressListener(
    private val producer: ProducerScope<DownloadEvent>,
    private val task: DownloadTask,
    private val url: String
) : OnStartOrResumeListener, OnPauseListener, OnCancelListener, OnProgressListener {

    override fun onStartOrResume() {
        // trySend never suspends or throws; if the channel is closed or full the event is dropped.
        producer.trySend(DownloadEvent.Resumed(url, task.downloadId.toLong()))
    }

    override fun onPause() {
        // A pause leaves the channel open, so a later resume sends Resumed on the same flow.
        producer.trySend(DownloadEvent.Paused(task.downloadId.toLong(), url))
    }

    override fun onCancel() {
        producer.trySend(DownloadEvent.Cancelled(task.downloadId.toLong(), url))
        // Closing completes the collector's flow after the Cancelled event.
        producer.close()
    }

    override fun onProgress(progress: Progress) {
        producer.trySend(DownloadEvent.Progress(task.downloadId.toLong(), url, progress))
    }
}
