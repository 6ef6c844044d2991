/*
 * Implements LogCallback with an empty apply, discarding every log entry.
 */
package h1

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.LogCallback

/**
 * The merge session's log callback: ffmpeg's log lines are not used.
 */
class SessionCallback : LogCallback {
    override fun apply(log: Log) {
    }
}
