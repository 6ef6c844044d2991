/*
 * Registers a possibly null referrer with the repository's API and returns its raw result. The
 * call sends the device and install ids, the device model and Android release, and a fixed version
 * string.
 */
package ge

import android.os.Build

class RegisterReferrerCoroutine(
    private val repository: MissionRepository,
    private val referrer: String?,
    private val deviceId: String,
    private val installId: String,
) {

    suspend fun invoke(): Any? {
        return repository.api.registerReferrer(
            referrer,
            deviceId,
            installId,
            Build.MODEL,
            Build.VERSION.RELEASE,
            "0.2.8",
            "07320"
        )
    }
}
