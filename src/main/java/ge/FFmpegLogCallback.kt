/*
 * FFmpegKit completion hook that maps the session's return code to a final event and then ends the
 * flow.
 */
package ge

import com.arthenica.ffmpegkit.AbstractSession
import com.arthenica.ffmpegkit.ExecuteCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.Session
import com.downloader.Error
import download.DownloadEvent
import kotlinx.coroutines.channels.ProducerScope

/**
 * The merge session's execute callback: when ffmpeg ends it sends Completed with the merged file,
 * Cancelled or Failed, keyed by videoPath, and closes the channel.
 */
class FFmpegLogCallback(
    private val videoPath: String,
    private val filePath: String,
    private val producer: ProducerScope<DownloadEvent>
) : ExecuteCallback {

    override fun apply(session: Session) {
        // The cast needs an AbstractSession; any other Session type throws ClassCastException.
        val ffmpegSession = session as AbstractSession
        val sessionId = ffmpegSession.sessionId
        val returnCode = ffmpegSession.returnCode
        // Success gives Completed with filePath as the path, cancel gives Cancelled, and every
        // other code gives Failed.
        when {
            ReturnCode.isSuccess(returnCode) ->
                producer.trySend(DownloadEvent.Completed(sessionId, videoPath, filePath))

            ReturnCode.isCancel(returnCode) ->
                producer.trySend(DownloadEvent.Cancelled(sessionId, videoPath))

            else ->
                producer.trySend(DownloadEvent.Failed(sessionId, videoPath, Error().apply {
                    // Prefers the failure stack trace and falls back to the whole session log when
                    // there is none.
                    serverErrorMessage = ffmpegSession.failStackTrace ?: ffmpegSession.allLogsAsString
                }))
        }
        // Closed after every outcome, so the collector's flow always completes.
        producer.close()
    }
}
