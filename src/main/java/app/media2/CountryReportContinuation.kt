package app.media2

/**
 * Any failure yields an empty list, so callers never see an exception.
 */
suspend fun RecommendationVideosUseCase.countryReport(ip: String) = try {
    repository.service.reportCountry("https://stats.example/report_country.php", ip)
} catch (e: Exception) {
    emptyList()
}
