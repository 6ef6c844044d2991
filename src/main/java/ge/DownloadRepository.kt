package ge

import download.DownloadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's data access. Only its download part is written here: each call opens one download
 * (or one FFmpeg merge) and emits its events until it ends; cancelling the collector cancels it.
 */
class DownloadRepository {

    /** Downloads url into destDir/fileName. */
    fun download(url: String, destDir: String, fileName: String): Flow<DownloadEvent> = callbackFlow {
        DownloadMediaCoroutine(this, url, destDir, fileName).invoke()
    }

    /** Muxes the video at videoPath with the audio at audioPath into filePath. */
    fun downloadVideoWithAudio(audioPath: String, videoPath: String, filePath: String): Flow<DownloadEvent> =
        callbackFlow {
            DownloadVideoWithAudioCoroutine(this, audioPath, videoPath, filePath).invoke()
        }
}
