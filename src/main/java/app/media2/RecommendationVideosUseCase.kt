package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.RecommendationVideo
import ge.DownloadRepository
import kotlinx.coroutines.withContext

/**
 * The videos recommended for a country, asked of the backend on the IO dispatcher; none when the
 * request fails.
 */
class RecommendationVideosUseCase(
    val dispatchers: AppDispatchers,
    val repository: DownloadRepository
) {
    suspend fun loadRecommendedVideos(country: String): List<RecommendationVideo> =
        withContext(dispatchers.io) { countryReport(country) }
}
