package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.RecommendationVideo
import ge.DownloadRepository
import kotlinx.coroutines.withContext

/** The recommended videos for a country, from the backend's report_country call. */
class RecommendationVideosUseCase(
    private val dispatchers: AppDispatchers,
    val repository: DownloadRepository
) {
    suspend fun loadRecommendedVideos(country: String): List<RecommendationVideo> =
        withContext(dispatchers.io) { countryReport(country) }
}
