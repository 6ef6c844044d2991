/*
 * Turns the callback-based purchase acknowledgement into a suspend call: every branch completes
 * one CompletableDeferred, either at once with a built failure result or later through the
 * response listener, and the function suspends on it until then.
 */
package app.billing.async

import android.text.TextUtils
import android.util.Log
import com.video.downloader.snapx.iap.BillingClientLifecycle
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult

suspend fun BillingClientLifecycle.acknowledgePurchaseCoroutine(purchaseToken: String?): Boolean {
    // A null token throws IllegalArgumentException before any billing call, while an empty token
    // passes here and is answered below with DEVELOPER_ERROR.
    val token = requireNotNull(purchaseToken) { "Purchase token must be set" }
    val billingClient = billingClient
    // Request parameters carrying the purchase token.
    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()

    val deferred = kotlinx.coroutines.CompletableDeferred<BillingResult>()
    val listener = AcknowledgePurchaseResponseListener { deferred.complete(it) }
    when {
        !billingClient.isReady -> {
            deferred.complete(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build())
        }
        TextUtils.isEmpty(acknowledgePurchaseParams.purchaseToken) -> {
            Log.w("BillingClient", "Please provide a valid purchase token.")
            deferred.complete(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("Invalid purchase token.").build())
        }
        else -> {
            // The listener completes the deferred once the request reports back.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener)
        }
    }

    val result = deferred.await()
    // Only response code 0 (BillingResponseCode.OK) yields true, so a disconnected client, an
    // empty token and any failure the listener reports all return false.
    return result.responseCode == 0
}
