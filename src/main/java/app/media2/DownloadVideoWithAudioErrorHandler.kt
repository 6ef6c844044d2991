/*
 * Turns a failure of the video-with-audio download into one Failed event for the request URL, with
 * operationId 0, reported as item 1 of 1 without history.
 */
package app.media2

import com.downloader.Error
import download.DownloadEvent
import download.DownloadEventResult
import kotlinx.coroutines.flow.FlowCollector

class DownloadVideoWithAudioErrorHandler(
    private val request: DownloadVideoWithAudioUseCase.DownloadVideoWithAudioRequest
) {
    suspend operator fun FlowCollector<DownloadEventResult>.invoke(cause: Throwable) {
        emit(
            DownloadEventResult(
                event = DownloadEvent.Failed(
                    operationId = 0L,
                    request.url,
                    result = Error().apply {
                        // The exception's message may be null, and then serverErrorMessage is null
                        // too.
                        serverErrorMessage = cause.message
                    }
                ),
                currentIndex = 1,
                totalCount = 1,
                shouldShowHistory = false
            )
        )
    }
}
