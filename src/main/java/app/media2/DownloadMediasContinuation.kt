/*
 * Downloads a batch of URLs one after another and forwards every download event into a producer
 * channel as a DownloadEventResult. Each item's flow is fully collected before the next starts, so
 * results arrive in item order. Files get a timestamp name with an .mp4 or .jpg suffix in the
 * cache directory, and are copied by the use case once complete.
 */
package app.media2

import download.DownloadEvent
import download.DownloadEventResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

class DownloadMediasContinuation(
    private val request: DownloadMediasUseCase.DownloadMediasRequest,
    private val useCase: DownloadMediasUseCase
) {
    suspend operator fun ProducerScope<DownloadEventResult>.invoke() {
        // Destructures each item as (url, isVideo); the zero-based index becomes the one-based
        // currentIndex in every result.
        request.items.forEachIndexed { index, (url, isVideo) ->
            val fileName =
                if (isVideo) {
                    "${System.currentTimeMillis()}.mp4"
                } else {
                    "${System.currentTimeMillis()}.jpg"
                }

            val destDir = useCase.fileHelper.context.cacheDir.absolutePath

            // Forward each download event into the outer channel
            useCase.repository.download(
                url = url,
                destDir = destDir,
                fileName = fileName
            )
                .collect { event ->
                    when (event) {
                        is DownloadEvent.Completed -> {
                            // The copy runs on the IO dispatcher; the forwarded Completed event
                            // carries the copy's path instead of the cache path.
                            val finalPath =
                                withContext(useCase.dispatchers.io) {
                                    useCase.copyDownloadedFile(event.path)
                                }

                            // For example, with 3 items the third completion sends currentIndex 3,
                            // totalCount 3 and shouldShowHistory true.
                            trySend(
                                DownloadEventResult(
                                    event = event.copy(path = finalPath),
                                    currentIndex = index + 1,
                                    totalCount = request.items.size,
                                    shouldShowHistory = index == request.items.size - 1
                                )
                            )
                        }

                        else -> {
                            trySend(
                                DownloadEventResult(
                                    event = event,
                                    currentIndex = index + 1,
                                    totalCount = request.items.size,
                                    shouldShowHistory = false
                                )
                            )
                        }
                    }
                }
        }
    }
}
