package app.mission.async

import a5.b_2
import a5.d_2
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.datastore.AppDataStore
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
     * Every branch except a successful bind passes a code to the listener straight away, and each
     * failure first resets b to 0.
     */
    suspend fun connectReferrerClient(): d_2 {
        return suspendCancellableCoroutine { continuation ->
            if (context == null) {
                // Thrown before any client exists, so the cancellation handler below is never
                // registered in this case.
                throw IllegalArgumentException("Please provide a valid Context.")
            }
            val iInstallReferrerClient = b_2(context)
            val listener = ReferrerSetupListener(continuation, iInstallReferrerClient)
            // With b at 2 and both d and e set, the existing connection is reused and code 0 is
            // reported without binding again.
            if (iInstallReferrerClient.b == 2 && iInstallReferrerClient.d != null && iInstallReferrerClient.e != null) {
                d5.b_2.i("Service connection is valid. No need to re-initialize.")
                listener.a(0)
            } else {
                // b at 1 and b at 3 both report code 3 and leave b unchanged.
                if (iInstallReferrerClient.b == 1) {
                    d5.b_2.k("Client is already in the process of connecting to the service.")
                    listener.a(3)
                } else {
                    if (iInstallReferrerClient.b == 3) {
                        d5.b_2.k("Client was already closed and can't be reused. Please create another instance.")
                        listener.a(3)
                    } else {
                        d5.b_2.i("Starting install referrer service setup.")
                        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                        intent.setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
                        val resolveInfoList = iInstallReferrerClient.c.getPackageManager().queryIntentServices(intent, 0)
                        // The intent names an explicit component, so a null or empty list means
                        // the service is absent on this device.
                        if (resolveInfoList != null && !resolveInfoList.isEmpty()) {
                            val resolveInfo = resolveInfoList[0]
                            if (resolveInfo.serviceInfo != null) {
                                val servicePackageName = resolveInfo.serviceInfo.packageName
                                val serviceName = resolveInfo.serviceInfo.name
                                // Only the first resolved service is checked. A different package
                                // or a missing class name gets the same code 2 as a failed version
                                // check.
                                if ("com.android.vending" != servicePackageName || serviceName == null) {
                                    d5.b_2.k("Play Store missing or incompatible. Version 8.3.73 or later required.")
                                    iInstallReferrerClient.b = 0
                                    listener.a(2)
                                } else {
                                    val packageManager = iInstallReferrerClient.c.getPackageManager()
                                    // A missing package throws NameNotFoundException, which counts
                                    // as incompatible here.
                                    val isPlayStoreCompatible: Boolean = try {
                                        packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        false
                                    }
                                    if (isPlayStoreCompatible) {
                                        val intent2 = Intent(intent)
                                        val serviceConnection = iInstallReferrerClient.a_2(listener)
                                        iInstallReferrerClient.e = serviceConnection
                                        // null means binding was refused for missing permission
                                        val bound: Boolean? = try {
                                            // Flag 1 is BIND_AUTO_CREATE.
                                            iInstallReferrerClient.c.bindService(intent2, serviceConnection, 1)
                                        } catch (e: SecurityException) {
                                            d5.b_2.k("No permission to connect to service.")
                                            iInstallReferrerClient.b = 0
                                            listener.a(4)
                                            null
                                        }
                                        // A null result already reported code 4 in the catch, so
                                        // neither branch runs for it.
                                        if (bound == true) {
                                            d5.b_2.i("Service was bonded successfully.")
                                        } else if (bound == false) {
                                            d5.b_2.k("Connection to service is blocked.")
                                            iInstallReferrerClient.b = 0
                                            listener.a(1)
                                        }
                                    } else {
                                        d5.b_2.k("Play Store missing or incompatible. Version 8.3.73 or later required.")
                                        iInstallReferrerClient.b = 0
                                        listener.a(2)
                                    }
                                }
                            } else {
                                iInstallReferrerClient.b = 0
                                d5.b_2.i("Install Referrer service unavailable on device.")
                                listener.a(2)
                            }
                        } else {
                            iInstallReferrerClient.b = 0
                            d5.b_2.i("Install Referrer service unavailable on device.")
                            listener.a(2)
                        }
                    }
                }
            }
            continuation.invokeOnCancellation { iInstallReferrerClient.a() }
        }
    }

    /**
     * The data-store flag is checked first, so a stored success makes every later call return at
     * once.
     */
    suspend fun register() {
        val registered = dataStore.isReferrerRegistered()
        if (registered) return

        // If the referrer client cannot connect, the device is still registered with a null
        // referrer. The flag is not saved, so the next call tries again.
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
        val referrer = response.a.getString("install_referrer")

        // A failed request stores false, so registration is repeated on the next call.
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
        // Any Exception, or a status outside 200..299 inclusive, yields false. Errors are logged
        // and not rethrown.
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
