/*
 * Adapts the install-referrer setup callback to a coroutine. The connecting code passes its
 * continuation and client, and the callback resumes the coroutine with the details or an
 * exception, then ends the connection.
 */
package app.mission.async

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the connecting coroutine with the referrer details, or fails it with the setup code. */
class ReferrerSetupListener(
    private val continuation: CancellableContinuation<ReferrerDetails>,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // When the coroutine is no longer active, it returns without resuming and without ending
        // the connection.
        if (!continuation.isActive) return
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            // Reading installReferrer can throw; runCatching passes that failure to the coroutine
            // as an exception.
            val details = runCatching { client.installReferrer }
            details.onSuccess { continuation.resume(it) }.onFailure { continuation.resumeWithException(it) }
        } else {
            // Any code other than OK fails the coroutine with an IllegalStateException carrying
            // that code.
            continuation.resumeWithException(IllegalStateException("Install referrer setup failed: $responseCode"))
        }
        client.endConnection()
    }

    /**
     * Disconnection is ignored, so a coroutine not yet resumed stays suspended until it is
     * cancelled.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }
}
