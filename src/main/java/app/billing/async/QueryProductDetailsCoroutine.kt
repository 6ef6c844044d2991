package app.billing.async

import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import com.android.billingclient.api.ProductDetails

/**
 * Queries all product details (both in-app and subs) concurrently.
 */
suspend fun BillingClientLifecycle.queryProductDetailsCoroutine(): List<ProductDetails> =
    coroutineScope<List<ProductDetails>> {
        // 1. Run subs and inapp in parallel
        val subsTask =
            async {
                val subsProductIdsList = remoteConfig.getSubIds()
                queryProductDetailsInternal("subs", subsProductIdsList)
            }
        val inAppTask =
            async {
                val inAppProductIdsList = remoteConfig.getLifetimeIds()
                queryProductDetailsInternal("inapp", inAppProductIdsList)
            }

        // 2. Await both and merge results
        val allResults = awaitAll(subsTask, inAppTask)
        // A null list from either type counts as empty, so one failing type still yields the
        // other's details. If either task throws, coroutineScope cancels the other and rethrows.
        allResults.flatMap { it.productDetailsList ?: emptyList() }
    }
