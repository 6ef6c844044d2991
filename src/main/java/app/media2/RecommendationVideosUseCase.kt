/*
 * Moves the country report request for the given country to the IO dispatcher by delegating to
 * countryReport.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import com.video.downloader.snapx.domain.model.RecommendationVideo
import ge.DownloadRepository
import kotlinx.coroutines.withContext

/**
 * The videos recommended for a country, asked of the backend on the IO dispatcher at
 * reportCountryUrl (the setting R.string.report_country_endpoint); none when the request fails.
 */
class RecommendationVideosUseCase(
    val dispatchers: AppDispatchers,
    val repository: DownloadRepository,
    val reportCountryUrl: String
) {
    /**
     * Suspends the caller until the list is ready, keeping the request off the caller's thread.
     */
    suspend fun loadRecommendedVideos(country: String): List<RecommendationVideo> =
        withContext(dispatchers.io) { countryReport(country) }
}
