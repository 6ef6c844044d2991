package app.billing.async

import android.text.TextUtils
import com.video.downloader.snapx.iap.BillingClientLifecycle
import app.collect.i_2
import y4.f0_2
import y4.g_2
import y4.h0_2
import y4.j_2
import y4.m0_2
import y4.r_2
import y4.t_2
import y4.u_2

/**
 * Fetches sku details for a specific sku type using coroutines.
 *
 * @param params Query parameters specifying the sku type and sku ID list.
 * @return The result holding the billing result and the fetched sku details.
 */
suspend fun BillingClientLifecycle.querySkuDetailsByTypeCoroutine(params: r_2): t_2 {
    val billingClient = billingClient

    // 1. Create a CompletableDeferred to hold sku details response for coroutines
    val deferred = kotlinx.coroutines.CompletableDeferred<t_2>()
    val listener = g_2(deferred)

    // 2. Connection and feature checks
    var fastFailResult: j_2? = null
    when {
        // Unlike the product-details query, this path checks no feature flag; a connection check
        // alone gates the request.
        !billingClient.t() -> {
            fastFailResult = f0_2.l
        }

        else -> {
            // Try to execute the query
            val skuType = params.a
            val skusList = params.b
            // The type is checked before the list, so an empty type reports f0_2.f even when the
            // list is also missing.
            if (!TextUtils.isEmpty(skuType)) {
                if (skusList != null) {
                    // Reject null or empty SKUs.
                    val skuParams =
                        java.util.ArrayList<h0_2>()
                    // One empty or null SKU throws IllegalArgumentException right away instead of
                    // completing the deferred, and the exception leaves this function.
                    for (sku in skusList) {
                        if (!TextUtils.isEmpty(sku)) {
                            skuParams.add(h0_2(sku))
                        } else {
                            throw IllegalArgumentException("SKU must be set.")
                        }
                    }

                    // Nothing is sent until every SKU has passed the check, so a bad entry never
                    // sends a partial list.
                    val future =
                        billingClient.z(
                            m0_2(
                                billingClient,
                                skuType,
                                skuParams,
                                listener,
                            ),
                            30000L,
                            u_2(0, listener),
                            billingClient.w(),
                        )
                    if (future == null) {
                        // A started future leaves fastFailResult null, and the listener completes
                        // the deferred later.
                        fastFailResult = billingClient.y()
                    }
                } else {
                    // SKU list is missing
                    i_2.g(
                        "BillingClient",
                        "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.",
                    )
                    fastFailResult = f0_2.e
                }
            } else {
                // SKU type is empty
                i_2.g("BillingClient", "Please fix the input params. SKU type can't be empty.")
                fastFailResult = f0_2.f
            }
        }
    }

    if (fastFailResult != null) {
        // Fast-fail results carry null details, unlike the product-details query, which returns an
        // empty list.
        deferred.complete(t_2(fastFailResult, null))
    }

    return deferred.await()
}
