/*
 * Exposes the sequential multi-item download as a cold flow. invoke opens a channelFlow and hands
 * its producer scope, together with the request and this use case (its dispatchers, repository and
 * file helper), to DownloadMediasContinuation, which sends the events.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import app.media3.NetworkInfoHelper
import download.DownloadEventResult
import ge.DownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

/**
 * Downloads the items of one request one after another into the cache dir and moves each finished
 * file to the gallery.
 */
class DownloadMediasUseCase(
    val dispatchers: AppDispatchers,
    val repository: DownloadRepository,
    val fileHelper: NetworkInfoHelper
) {
    /** items are (url, isVideo) pairs. */
    data class DownloadMediasRequest(val items: List<Pair<String, Boolean>>)

    /** Moves the downloaded file into shared media storage and returns the saved path. */
    fun copyDownloadedFile(path: String): String = fileHelper.saveMediaToGallery(path)

    /**
     * channelFlow allows events to be sent from other coroutines or dispatchers. Nothing runs
     * until the flow is collected, and each collection runs the request again.
     */
    operator fun invoke(request: DownloadMediasRequest): Flow<DownloadEventResult> = channelFlow {
        with(DownloadMediasContinuation(request, this@DownloadMediasUseCase)) {
            // invoke is called with the producer scope as receiver, so the continuation can send
            // events into this flow.
            this@channelFlow.invoke()
        }
    }
}
