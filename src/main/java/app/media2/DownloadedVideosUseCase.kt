/*
 * Wraps the DAO's observation of stored medias with error handling and the IO dispatcher.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.Media
import ge.DownloadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/**
 * Observes the downloaded medias stored in Room (newest first); a failure while observing ends the
 * stream with an empty list.
 */
class DownloadedVideosUseCase(
    private val dispatchers: AppDispatchers,
    private val repository: DownloadRepository
) {
    /**
     * flowOn comes after catch, so both the DAO query and the error handler run on IO while
     * collection stays on the caller's context. After an error the flow ends and does not restart.
     */
    operator fun invoke(params: Unit): Flow<List<Media>> =
        repository.dao.observeAll()
            .catch { exception -> with(ObserveDownloadedMediasErrorHandler()) { invoke(exception) } }
            .flowOn(dispatchers.io)
}
