/*
 * Merges a separate audio file and video file into one output with FFmpegKit, reporting progress
 * through a DownloadEvent producer. It first runs ffprobe synchronously on the audio to read its
 * format duration, which FFmpegCompleteCallback receives. It then starts an asynchronous FFmpeg
 * session that copies the video stream into filePath. A Resumed event carries the session id, and
 * the coroutine suspends in awaitClose until the producer closes. On close, FFmpegCancelAction
 * cancels the native session if its state is still 2. ParseArguments splits a command string into
 * arguments while honouring quotes.
 */
package ge

import android.util.Log
import com.arthenica.ffmpegkit.MediaInformationJsonParser
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.MediaInformationSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.FFmpegKitConfig
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import org.json.JSONObject
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import h1.SessionCallback
import download.DownloadEvent

class DownloadVideoWithAudioCoroutine(
    private val producer: ProducerScope<DownloadEvent>,
    private val audioPath: String,
    private val videoPath: String,
    private val filePath: String
) {

    suspend fun invoke() {
///////////////////// get duration ///////////////////

        val durationCommand = arrayOf(
            "-v",
            "error",
            "-hide_banner",
            "-print_format",
            "json",
            "-show_format",
            "-show_streams",
            "-show_chapters",
            "-i",
            audioPath
        )
        // The probe runs on the calling thread through the native call, so the session's state,
        // start time, end time and return code are set here by hand.
        val durationTask = MediaInformationSession(durationCommand)
        durationTask.state = 2
        durationTask.startTime = Date()

        try {

            val result = FFmpegKitConfig.nativeFFprobeExecute(durationTask.sessionId, durationTask.arguments)
            durationTask.returnCode = ReturnCode(result)
            durationTask.state = 4
            durationTask.endTime = Date()
            // Media information is parsed from the collected logs only when the probe returned 0.
            if (result == 0) {
                durationTask.mediaInformation = MediaInformationJsonParser.fromWithError(durationTask.allLogsAsString)
            }

        } catch (exception: Exception) {
            // On an exception the stack trace is stored on the session and logged, and no media
            // information is parsed.
            durationTask.failStackTrace = Log.getStackTraceString(exception)
            durationTask.state = 3
            durationTask.endTime = Date()
            Log.w(
                "ffmpeg-kit",
                String.format(
                    "Get media information execute failed: %s.%s",
                    FFmpegKitConfig.argumentsToString(durationTask.arguments),
                    Log.getStackTraceString(exception)
                )
            )
        }

        // Reads format.duration from the probe's JSON; when format or duration is absent,
        // durationString stays null and the !! below throws.
        val jsonObject = (durationTask.mediaInformation.allProperties as JSONObject).optJSONObject("format")
        val durationString = if (jsonObject == null || !jsonObject.has("duration")) {
            null
        } else {
            jsonObject.optString("duration")
        }
        // toLong drops the fraction, e.g. "12.48" becomes 12.
        val duration = BigDecimal(durationString!!).toLong()

///////////////////// end get duration ///////////////////

///////////////////// merge audio and video ///////////////////

        val command = arrayOf(
            "-i",
            videoPath,
            "-i",
            audioPath,
            "-c:v",
            "copy",
            "-preset",
            "ultrafast",
            filePath
        )

        val statisticsCallback = SessionCallback()
        val completeCallback = FFmpegCompleteCallback(duration, producer, videoPath)
        val logCallback = FFmpegLogCallback(videoPath, filePath, producer)
        val ses = command

        val mergeTask = FFmpegSession(ses, logCallback, statisticsCallback, completeCallback)
        // Returns at once; the log, statistics and completion callbacks run later as the session
        // progresses.
        FFmpegKitConfig.asyncFFmpegExecute(mergeTask)

        val id = mergeTask.sessionId

        // The event is keyed by videoPath and carries the FFmpeg session id as its id.
        producer.trySend(DownloadEvent.Resumed(videoPath, id))

        producer.awaitClose(FFmpegCancelAction(mergeTask)::invoke)
///////////////////// end merge audio and video ///////////////////
    }

    /**
     * Splits on spaces outside quotes, so runs of spaces add no empty arguments and quote marks
     * are dropped unless inside the other kind. For example, -i "a b.mp4" -y gives ["-i", "a
     * b.mp4", "-y"].
     */
    fun ParseArguments(arguments: String): Array<String> {
        val argumentList: MutableList<String> = ArrayList()
        val currentArgument = StringBuilder()
        var singleQuoteStarted = false
        var doubleQuoteStarted = false

        for (i in 0 until arguments.length) {
            val previousChar: Char? = if (i > 0) arguments[i - 1] else null
            val currentChar = arguments[i]
            if (currentChar == ' ') {
                if (singleQuoteStarted || doubleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else if (currentArgument.isNotEmpty()) {
                    argumentList.add(currentArgument.toString())
                    currentArgument.setLength(0)
                }
            } else if (currentChar == '\'' && (previousChar == null || previousChar != '\\')) {
                if (singleQuoteStarted) {
                    singleQuoteStarted = false
                } else if (doubleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else {
                    singleQuoteStarted = true
                }
            } else if (currentChar == '\"' && (previousChar == null || previousChar != '\\')) {
                if (doubleQuoteStarted) {
                    doubleQuoteStarted = false
                } else if (singleQuoteStarted) {
                    currentArgument.append(currentChar)
                } else {
                    doubleQuoteStarted = true
                }
            } else {
                currentArgument.append(currentChar)
            }
        }

        // Flushes the final argument, since the string need not end with a space.
        if (currentArgument.isNotEmpty()) {
            argumentList.add(currentArgument.toString())
        }

        return argumentList.toTypedArray<String>()
    }

}

/**
 * Runs as the awaitClose block and calls the native cancel only while the session's state is 2.
 */
class FFmpegCancelAction(private val task: FFmpegSession) : () -> Unit {
    override fun invoke() {
        if (task.state == 2) {
            FFmpegKitConfig.nativeFFmpegCancel(task.sessionId)
        }
    }
}
