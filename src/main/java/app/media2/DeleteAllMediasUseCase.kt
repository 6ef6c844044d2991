/*
 * Calls the repository DAO's deleteAll on the IO dispatcher, suspending the caller until that call
 * returns.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import kotlinx.coroutines.withContext
import ge.DownloadRepository

class DeleteAllMediasUseCase(
    private val dispatchers: AppDispatchers,
    private val repository: DownloadRepository
) {
    suspend fun execute() {
        withContext(dispatchers.io) {
            repository.dao.deleteAll()
        }
    }
}
