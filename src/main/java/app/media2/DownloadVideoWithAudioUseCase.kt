/*
 * Wraps the repository's merge of a video and an audio source into a flow of download events, with
 * failures handled inside the flow and all upstream work on the IO dispatcher.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import download.DownloadEventResult
import ge.DownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Muxes a downloaded video (url: its file) with its downloaded audio into filePath, as one item.
 */
class DownloadVideoWithAudioUseCase(
    private val dispatchers: AppDispatchers,
    private val repository: DownloadRepository
) {
    data class DownloadVideoWithAudioRequest(val url: String, val audioPath: String, val filePath: String)

    /**
     * The repository takes the audio path first and the video url second. catch hands a failure to
     * an error handler built from the request, which runs as an extension on the collector and can
     * emit instead of throwing. flowOn moves both the merge and the handler to IO.
     */
    operator fun invoke(request: DownloadVideoWithAudioRequest): Flow<DownloadEventResult> =
        DownloadVideoWithAudioFlow(repository.downloadVideoWithAudio(request.audioPath, request.url, request.filePath))
            .catch { cause ->
                with(DownloadVideoWithAudioErrorHandler(request)) { this@catch.invoke(cause) }
            }
            .flowOn(dispatchers.io)
}
