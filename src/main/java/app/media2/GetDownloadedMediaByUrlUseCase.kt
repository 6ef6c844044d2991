/*
 * Runs the url lookup on the IO dispatcher by building a GetDownloadedMediaByUrlContinuation from
 * this use case and the url and invoking it.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.Media
import ge.DownloadRepository
import kotlinx.coroutines.withContext

/** Looks up the stored (already downloaded) media of a post url; null when there is none. */
class GetDownloadedMediaByUrlUseCase(
    private val dispatchers: AppDispatchers,
    val repository: DownloadRepository
) {
    /**
     * The caller suspends until the lookup returns its result.
     */
    suspend operator fun invoke(url: String): Media? = withContext(dispatchers.io) {
        GetDownloadedMediaByUrlContinuation(this@GetDownloadedMediaByUrlUseCase, url)()
    }
}
