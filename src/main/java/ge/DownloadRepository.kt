/*
 * Holds the backend service, downloads DAO and remote-config reader; each call returns a cold
 * callbackFlow, so the download or merge starts afresh for every collector.
 */
package ge

import api.AppApiService
import app.data.db.DownloadDao
import app.remoteconfig.RemoteConfigReader
import download.DownloadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The app's data access: the backend service, the downloads table and remote config. Only its
 * download part is written here: each call opens one download (or one FFmpeg merge) and emits its
 * events until it ends; cancelling the collector cancels it.
 */
class DownloadRepository(
    val service: AppApiService,
    val dao: DownloadDao,
    val remoteConfigReader: RemoteConfigReader
) {

    /** Downloads url into destDir/fileName. */
    fun download(url: String, destDir: String, fileName: String): Flow<DownloadEvent> = callbackFlow {
        // The producer scope is handed over as the channel that events are sent on.
        DownloadMediaCoroutine(this, url, destDir, fileName).invoke()
    }

    /** Muxes the video at videoPath with the audio at audioPath into filePath. */
    fun downloadVideoWithAudio(audioPath: String, videoPath: String, filePath: String): Flow<DownloadEvent> =
        callbackFlow {
            // Same pattern: the merge's events go out on this producer scope.
            DownloadVideoWithAudioCoroutine(this, audioPath, videoPath, filePath).invoke()
        }
}
