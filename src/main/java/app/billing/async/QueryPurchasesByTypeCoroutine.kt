package app.billing.async

import android.text.TextUtils
import com.video.downloader.snapx.iap.BillingClientLifecycle
import app.collect.b_2
import app.collect.i_2
import y4.a0_2
import y4.f0_2
import y4.f_2
import y4.o_2
import y4.x_2

/**
 * Queries for active purchases of the specified product type using coroutines.
 *
 * @param productType The type of products to query.
 * @return The purchases list of the query result.
 */
suspend fun BillingClientLifecycle.queryPurchasesByTypeCoroutine(productType: String?): List<Any?> {
    // A null type throws before the connection check; an empty string gets past this and is
    // rejected below with a logged error.
    val type = requireNotNull(productType) { "Product type must be set" }
    val billingClient = billingClient

    val deferred = kotlinx.coroutines.CompletableDeferred<o_2>()
    val listener = f_2(deferred)
    when {
        // Failures are routed through the same listener the request uses, with b_2.E as the
        // purchases list, so every path ends in a single completion of the deferred.
        !billingClient.t() -> {
            // Error case: Not connected to the service
            listener.a(
                f0_2.l,
                b_2.E,
            )
        }

        TextUtils.isEmpty(type) -> {
            // Error case: Invalid input argument
            i_2.g("BillingClient", "Please provide a valid product type.")
            listener.a(
                f0_2.g,
                b_2.E,
            )
        }

        else -> {
            // A null future means the request could not be started.
            val future =
                billingClient.z(
                    a0_2(
                        billingClient,
                        type,
                        listener,
                    ),
                    30000L,
                    x_2(0, listener),
                    billingClient.w(),
                )

            if (future == null) {
                // Without this call nothing would complete the deferred, and the await would
                // suspend forever.
                listener.a(billingClient.y(), b_2.E)
            }
        }
    }

    val result = deferred.await()
    return result.b
}
