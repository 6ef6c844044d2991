/*
 * Removes one Media through the repository DAO's delete, switching to the IO dispatcher and
 * suspending the caller until it returns.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.Media
import kotlinx.coroutines.withContext
import ge.DownloadRepository

class DeleteDownloadedMediaUseCase(
    private val dispatchers: AppDispatchers,
    private val repository: DownloadRepository
) {
    suspend fun execute(media: Media) {
        withContext(dispatchers.io) {
            repository.dao.delete(media)
        }
    }
}
