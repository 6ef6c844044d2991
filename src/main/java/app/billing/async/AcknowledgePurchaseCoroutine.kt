package app.billing.async

import android.text.TextUtils
import com.video.downloader.snapx.iap.BillingClientLifecycle
import app.collect.i_2
import y4.a_2
import y4.d_2
import y4.f0_2
import y4.j_2
import y4.p0_2
import y4.q0_2

/**
 * Suspends until the acknowledge request reports back; true only when the billing result code is
 * 0. A null token throws IllegalArgumentException before any request is made.
 */
suspend fun BillingClientLifecycle.acknowledgePurchaseCoroutine(purchaseToken: String?): Boolean {
    val token = requireNotNull(purchaseToken) { "Purchase token must be set" }
    val billingClient = billingClient
    // Request parameters carrying the purchase token.
    val acknowledgePurchaseParams = a_2()
    acknowledgePurchaseParams.a = token

    val deferred = kotlinx.coroutines.CompletableDeferred<j_2>()
    val listener = d_2(deferred)
    when {
        // Each guard completes the deferred at once, so the await below cannot hang when no
        // request is started.
        !billingClient.t() -> {
            deferred.complete(f0_2.l)
        }
        TextUtils.isEmpty(acknowledgePurchaseParams.a) -> {
            i_2.g("BillingClient", "Please provide a valid purchase token.")
            deferred.complete(f0_2.i)
        }
        !billingClient.K -> {
            deferred.complete(f0_2.b)
        }
        else -> {
            // A null future means the request could not be started.
            if (billingClient.z(p0_2(billingClient, acknowledgePurchaseParams, listener), 30000L, q0_2(0, listener), billingClient.w()) == null) {
                deferred.complete(billingClient.y())
            }
        }
    }

    val result = deferred.await()
    // Any nonzero result code, including the fast-fail results above, is reported as false.
    return result.a == 0
}
