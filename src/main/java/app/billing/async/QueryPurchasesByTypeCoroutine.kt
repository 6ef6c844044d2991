package app.billing.async

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesResult
import com.video.downloader.snapx.iap.BillingClientLifecycle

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

    val deferred = kotlinx.coroutines.CompletableDeferred<PurchasesResult>()
    val listener = PurchasesResponseListener { billingResult, list -> deferred.complete(PurchasesResult(billingResult, list)) }
    when {
        // Failures are routed through the same listener the request uses, with an empty list as the
        // purchases list, so every path ends in a single completion of the deferred.
        !billingClient.isReady -> {
            // Error case: Not connected to the service
            listener.onQueryPurchasesResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build(),
                emptyList(),
            )
        }

        TextUtils.isEmpty(type) -> {
            // Error case: Invalid input argument
            Log.w("BillingClient", "Please provide a valid product type.")
            listener.onQueryPurchasesResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("Invalid product type.").build(),
                emptyList(),
            )
        }

        else -> {
            // The listener completes the deferred once the query reports back.
            billingClient.queryPurchasesAsync(
                type,
                listener,
            )
        }
    }

    val result = deferred.await()
    return result.purchasesList
}
