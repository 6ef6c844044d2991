/*
 * Calls reportCountry with the IP, turning any exception into an empty list.
 */
package app.media2

suspend fun RecommendationVideosUseCase.countryReport(ip: String) = try {
    repository.service.reportCountry(reportCountryUrl, ip)
} catch (e: Exception) {
    emptyList()
}
