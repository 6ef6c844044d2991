/*
 * Fetches update info from a remote-config value, parsed on the IO dispatcher with the
 * repository's Gson, with a fixed no-update fallback.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import app.remoteconfig.UpdateAppInfoToken
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import ge.DownloadRepository
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Update check of the main screen and the menu: the update info is the remote config JSON under
 * update_app_info.
 */
class MainMenuUseCase(
    private val dispatchers: AppDispatchers,
    private val repository: DownloadRepository
) {
    /** Reads update_app_info; a missing or malformed value yields status 0 (no update). */
    suspend fun fetchUpdateInfo(): UpdateAppInfo = withContext(dispatchers.io) {
        // Reads the value the remote config currently holds; no fetch is started here.
        val json = FirebaseRemoteConfig.getInstance().getString("update_app_info")
        try {
            // Gson returns null for an empty string, so an unset value reaches the same default
            // below as a parse error.
            repository.remoteConfigReader.gson.fromJson<UpdateAppInfo>(json, UpdateAppInfoToken().type)
        } catch (e: Exception) {
            Timber.e(e)
            // Returning null lets the elvis below supply one fallback for both errors and empty
            // values.
            null
        } ?: UpdateAppInfo(null, 0, null, null, null)
    }
}
