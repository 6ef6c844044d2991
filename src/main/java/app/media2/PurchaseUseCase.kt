/*
 * Reads the iap_packages remote-config JSON with the repository's Gson on IO. It keeps entries
 * whose status is true and maps them to IapPackage, with null texts turned into empty strings.
 */
package app.media2

import app.common.lifecycle.AppDispatchers
import app.remoteconfig.PackageResponseListToken
import billing.IapPackage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.video.downloader.snapx.data.remote.response.PackageResponse
import ge.DownloadRepository
import kotlinx.coroutines.withContext
import logging.Logger

/** The packages the Pro dialog offers: the enabled entries of the remote-config list iap_packages. */
class PurchaseUseCase(
    private val dispatchers: AppDispatchers,
    private val repository: DownloadRepository
) {
    /** A missing or malformed list gives an empty one. */
    suspend fun getLocalInAppPurchasePackages(): List<IapPackage> = withContext(dispatchers.io) {
        // Reading, parsing and mapping share one try, so any failure among them returns the empty
        // list.
        try {
            val json = FirebaseRemoteConfig.getInstance().getString("iap_packages")
            // orEmpty covers Gson's null result for an empty value. Example: two entries with
            // status true and false give one package, in list order.
            repository.remoteConfigReader.gson.fromJson<List<PackageResponse>>(json, PackageResponseListToken().type)
                .orEmpty()
                .filter { it.status }
                .map { IapPackage(it.packageId, it.subtitle.orEmpty(), it.originalPrice.orEmpty(), it.discountPrice.orEmpty()) }
        } catch (e: Exception) {
            // The error is logged and swallowed, so callers see the same result for a broken
            // config as for an empty one.
            Logger.DEFAULT.error(e)
            emptyList()
        }
    }
}
