/*
 * Reports this install's referrer to the backend once, using the device's Android ID and package
 * name. register checks a stored flag, turns the install-referrer client's callback setup into a
 * suspend call through connectReferrerClient, and posts the result through registerReferrerToken.
 * The flag is written only when the connection succeeds, so a failed connection sends a null
 * referrer and leaves the next call free to try again.
 */
package app.mission.async

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import app.datastore.AppDataStore
import app.datastore.isReferrerRegistered
import app.datastore.setReferrerRegistered
import ge.MissionRepository
import app.common.lifecycle.ShareUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class ReferrerInstallRegister(
    val repository: MissionRepository,
    val dataStore: AppDataStore,
    val context: Context?
) {

    /**
     * Connects to the Play Store's install-referrer service; a setup code other than OK fails the
     * call.
     */
    suspend fun connectReferrerClient(): ReferrerDetails {
        // Resuming is left to ReferrerSetupListener, which gets both the continuation and the
        // client.
        return suspendCancellableCoroutine { continuation ->
            if (context == null) {
                // Thrown inside the suspend block, this surfaces as a failure of the call, which
                // register catches.
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            val iInstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
            val listener = ReferrerSetupListener(continuation, iInstallReferrerClient)
            iInstallReferrerClient.startConnection(listener)
            // Ends the connection if the waiting coroutine is cancelled before the listener
            // resumes it.
            continuation.invokeOnCancellation { iInstallReferrerClient.endConnection() }
        }
    }

    suspend fun register() {
        val registered = dataStore.isReferrerRegistered()
        // Once the flag is stored, later calls skip both the connection and the network post.
        if (registered) return

        val response = try {
            connectReferrerClient()
        } catch (e: Throwable) {
            Timber.e(e)
            val deviceId = ShareUtils.getAndroidId(context!!)
            val packageName = context.packageName
            registerReferrerToken(
                deviceId = deviceId,
                packageName = packageName,
                referrer = null
            )
            return
        }

        val deviceId = ShareUtils.getAndroidId(context!!)
        val packageName = context.packageName
        val referrer = response.installReferrer

        // Stores whatever registerReferrerToken returns, so a false result leaves the flag unset
        // and register will post again on its next call.
        dataStore.setReferrerRegistered(
            registerReferrerToken(
                deviceId = deviceId,
                packageName = packageName,
                referrer = referrer
            )
        )
    }

    suspend fun registerReferrerToken(
        deviceId: String,
        packageName: String,
        referrer: String?
    ) : Boolean {
        // Success means any 2xx status. For example, 201 gives true and 404 gives false.
        // Exceptions are logged and also give false.
        return try {
            repository.getRegisterReferrer(
                deviceId,
                packageName,
                referrer
            ).code() in 200..299
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }
}
