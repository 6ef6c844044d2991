/*
 * Parses the recommendation_apps remote-config JSON with the repository's Gson on the IO
 * dispatcher.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import app.remoteconfig.RecommendationListToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.domain.model.RecommendationApp
import ge.DownloadRepository
import kotlinx.coroutines.withContext
import logging.Logger

/** The recommended apps: the JSON list of remote-config key recommendation_apps. */
class RecommendationAppsUseCase(
    private val dispatchers: AppDispatchers,
    private val repository: DownloadRepository
) {
    /** A missing or malformed list gives an empty one. */
    suspend fun loadApps(): List<RecommendationApp> = withContext(dispatchers.io) {
        try {
            val json = FirebaseRemoteConfig.getInstance().getString("recommendation_apps")
            // An empty value parses to null and becomes an empty list. Entries are returned as
            // parsed, with no filtering, unlike the packages list.
            repository.remoteConfigReader.gson.fromJson<List<RecommendationApp>>(json, RecommendationListToken().type)
                ?: emptyList()
        } catch (e: Exception) {
            // Parse errors are logged and swallowed, so the caller cannot tell an error from an
            // empty config.
            Logger.DEFAULT.error(e)
            emptyList()
        }
    }
}
