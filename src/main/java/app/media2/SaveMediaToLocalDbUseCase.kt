/*
 * Runs SaveMediaToLocalDbContinuation, built from the request and this use case, on the IO
 * dispatcher and returns its Media.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.Media
import ge.DownloadRepository
import kotlinx.coroutines.withContext

/** Stores a downloaded media with the paths its files were saved to; returns the stored row. */
class SaveMediaToLocalDbUseCase(
    private val dispatchers: AppDispatchers,
    val repository: DownloadRepository
) {
    /** tags are the saved file paths of media. */
    data class SaveMediaRequest(val tags: List<String>, val media: Media)

    /**
     * The caller suspends until the write finishes, and any exception from it propagates to the
     * caller.
     */
    suspend operator fun invoke(request: SaveMediaRequest): Media = withContext(dispatchers.io) {
        SaveMediaToLocalDbContinuation(request, this@SaveMediaToLocalDbUseCase)()
    }
}
