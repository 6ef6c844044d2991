/*
 * Runs the gallery save on the IO dispatcher and turns any exception into a Result.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import app.media3.NetworkInfoHelper
import kotlinx.coroutines.withContext

/** Moves a finished file (from the cache dir) into the gallery. */
class LocalMediaRepository(
    val fileHelper: NetworkInfoHelper,
    private val dispatchers: AppDispatchers
) {
    /** The saved path, or the failure (no space, no storage). */
    suspend fun saveMediaToLocalDb(path: String): Result<String> = withContext(dispatchers.io) {
        // Every exception from the save becomes a failed Result, so callers choose a fallback, as
        // DownloadWithAudioJob does with an empty path.
        runCatching { fileHelper.saveMediaToGallery(path) }
    }
}
