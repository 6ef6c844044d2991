package app.billing.async

import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Queries all sku details (both in-app and subs) concurrently.
 */
suspend fun BillingClientLifecycle.querySkuDetailsCoroutine(): List<Any?> =
    coroutineScope<List<Any?>> {
        // 1. Run subs and inapp in parallel
        val subsTask =
            async {
                val subsSkuList = remoteConfig.getSubIds()
                querySkuDetailsInternal(
                    "subs",
                    subsSkuList,
                )
            }
        val inAppTask =
            async {
                val inAppSkuList = remoteConfig.getLifetimeIds()
                querySkuDetailsInternal(
                    "inapp",
                    inAppSkuList,
                )
            }

        // 2. Await both and merge results
        val allResults = awaitAll(subsTask, inAppTask)
        // Null sku lists are treated as empty; results keep the subs-then-inapp order given to
        // awaitAll. A failure in either task cancels the other.
        allResults.flatMap { it.skuDetailsList ?: emptyList() }
    }
