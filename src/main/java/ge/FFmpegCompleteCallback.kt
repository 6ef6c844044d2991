/*
 * FFmpegKit statistics hook that converts elapsed output time into a Progress event.
 */
package ge

import com.arthenica.ffmpegkit.Statistics
import com.arthenica.ffmpegkit.StatisticsCallback
import com.downloader.Progress
import download.DownloadEvent
import kotlinx.coroutines.channels.ProducerScope

/**
 * The merge session's statistics callback: reports how far the merge is through the audio's
 * duration (seconds) as a Progress event keyed by videoPath, in milliseconds.
 */
class FFmpegCompleteCallback(
    private val duration: Long,
    private val producer: ProducerScope<DownloadEvent>,
    private val videoPath: String
) : StatisticsCallback {

    override fun apply(statistics: Statistics) {
        // Both sides are in milliseconds: a duration of 30 gives a total of 30000, so a time of
        // 15000 reads as half done.
        val progress = Progress(statistics.time.toLong(), duration * 1000)
        // Keyed by the FFmpeg session id.
        producer.trySend(DownloadEvent.Progress(statistics.sessionId, videoPath, progress))
    }
}
