package app.billing.async

import com.video.downloader.snapx.iap.BillingClientLifecycle
import app.collect.i_2
import y4.e_2
import y4.f0_2
import y4.k_2
import y4.m_2
import y4.n0_2
import y4.o0_2
import y4.q_2

/**
 * Fetches product details for a specific product type using coroutines.
 *
 * @param params Query parameters for the request.
 * @return The result containing the billing result and the fetched product details.
 */
suspend fun BillingClientLifecycle.queryProductDetailsByTypeCoroutine(
    params: q_2,
): m_2 {
    val billingClient = billingClient

    // 1. Create a CompletableDeferred to hold product details response for coroutines
    val deferred = kotlinx.coroutines.CompletableDeferred<m_2>()
    val listener = e_2(deferred)

    // 2. Connection and feature checks
    val result =
        when {
            // These checks run in order: connection first, then feature support; only when both
            // pass is the asynchronous request started.
            !billingClient.t() -> {
                // Connection is unavailable.
                f0_2.l
            }
            !billingClient.P -> {
                // Querying product details is not supported.
                i_2.g("BillingClient", "Querying product details is not supported.")
                f0_2.q
            }
            else -> {
                // A null future means the request could not be started.
                val future =
                    billingClient.z(
                        n0_2(
                            billingClient,
                            params,
                            listener,
                        ),
                        30000L,
                        o0_2(0, listener),
                        billingClient.w(),
                    )

                // When the future is started, the result stays null and the listener alone
                // completes the deferred.
                if (future == null) {
                    billingClient.y()
                } else {
                    null // future was started correctly
                }
            }
        }

    if (result != null) {
        // Fast-fail results come with an empty product list, not null, so callers can iterate
        // without a null check.
        deferred.complete(m_2(result, ArrayList<k_2>()))
        return deferred.await()
    }

    return deferred.await()
}
