package app.billing.async

import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.SkuDetailsResult
import com.video.downloader.snapx.iap.BillingClientLifecycle

/**
 * Fetches sku details for a specific sku type using coroutines.
 *
 * @param params Query parameters specifying the sku type and sku ID list.
 * @return The result holding the billing result and the fetched sku details.
 */
suspend fun BillingClientLifecycle.querySkuDetailsByTypeCoroutine(params: SkuDetailsParams): SkuDetailsResult {
    val billingClient = billingClient

    // 1. Create a CompletableDeferred to hold sku details response for coroutines
    val deferred = kotlinx.coroutines.CompletableDeferred<SkuDetailsResult>()
    val listener = SkuDetailsResponseListener { billingResult, list -> deferred.complete(SkuDetailsResult(billingResult, list)) }

    // 2. Connection and feature checks
    var fastFailResult: BillingResult? = null
    when {
        // Unlike the product-details query, this path checks no feature flag; a connection check
        // alone gates the request.
        !billingClient.isReady -> {
            fastFailResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
        }

        else -> {
            // Try to execute the query
            val skuType = params.skuType
            val skusList = params.skusList
            // The type is checked before the list, so an empty type reports the type error even when
            // the list is also missing.
            if (!TextUtils.isEmpty(skuType)) {
                if (skusList != null) {
                    // Reject null or empty SKUs.
                    val skuParams =
                        java.util.ArrayList<String>()
                    // One empty or null SKU throws IllegalArgumentException right away instead of
                    // completing the deferred, and the exception leaves this function.
                    for (sku in skusList) {
                        if (!TextUtils.isEmpty(sku)) {
                            skuParams.add(sku)
                        } else {
                            throw IllegalArgumentException("SKU must be set.")
                        }
                    }

                    // Nothing is sent until every SKU has passed the check, so a bad entry never
                    // sends a partial list.
                    // A started query leaves fastFailResult null, and the listener completes
                    // the deferred later.
                    billingClient.querySkuDetailsAsync(
                        SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuParams).build(),
                        listener,
                    )
                } else {
                    // SKU list is missing
                    Log.w(
                        "BillingClient",
                        "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.",
                    )
                    fastFailResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("SKU list can't be empty.").build()
                }
            } else {
                // SKU type is empty
                Log.w("BillingClient", "Please fix the input params. SKU type can't be empty.")
                fastFailResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.DEVELOPER_ERROR).setDebugMessage("SKU type can't be empty.").build()
            }
        }
    }

    if (fastFailResult != null) {
        // Fast-fail results carry null details, unlike the product-details query, which returns an
        // empty list.
        deferred.complete(SkuDetailsResult(fastFailResult, null))
    }

    return deferred.await()
}
