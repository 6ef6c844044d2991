package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.Media
import ge.DownloadRepository
import kotlinx.coroutines.withContext

/** Stores a downloaded media with its saved file paths (tags) as a row of the downloads table. */
class SaveMediaToLocalDbUseCase(
    private val dispatchers: AppDispatchers,
    val repository: DownloadRepository
) {
    data class SaveMediaRequest(val tags: List<String>, val media: Media)

    suspend operator fun invoke(request: SaveMediaRequest): Media = withContext(dispatchers.io) {
        SaveMediaToLocalDbContinuation(request, this@SaveMediaToLocalDbUseCase)()
    }
}
