package app.billing.async

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.video.downloader.snapx.iap.BillingClientLifecycle

/**
 * Fetches product details for a specific product type using coroutines.
 *
 * @param params Query parameters for the request.
 * @return The result containing the billing result and the fetched product details.
 */
suspend fun BillingClientLifecycle.queryProductDetailsByTypeCoroutine(
    params: QueryProductDetailsParams,
): ProductDetailsResult {
    val billingClient = billingClient

    // 1. Create a CompletableDeferred to hold product details response for coroutines
    val deferred = kotlinx.coroutines.CompletableDeferred<ProductDetailsResult>()
    val listener = ProductDetailsResponseListener { billingResult, list -> deferred.complete(ProductDetailsResult(billingResult, list)) }

    // 2. Connection and feature checks
    val result =
        when {
            // These checks run in order: connection first, then feature support; only when both
            // pass is the asynchronous request started.
            !billingClient.isReady -> {
                // Connection is unavailable.
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build()
            }
            billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode != BillingClient.BillingResponseCode.OK -> {
                // Querying product details is not supported.
                Log.w("BillingClient", "Querying product details is not supported.")
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED).setDebugMessage("Client does not support ProductDetails.").build()
            }
            else -> {
                // The result stays null and the listener alone completes the deferred.
                billingClient.queryProductDetailsAsync(
                    params,
                    listener,
                )
                null
            }
        }

    if (result != null) {
        // Fast-fail results come with an empty product list, not null, so callers can iterate
        // without a null check.
        deferred.complete(ProductDetailsResult(result, ArrayList<ProductDetails>()))
        return deferred.await()
    }

    return deferred.await()
}
