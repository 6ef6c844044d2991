/*
 * Thin wrapper over BillingClientLifecycle that exposes its flows and starts its connection.
 */
package ge

import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.Purchase
import com.video.downloader.snapx.iap.BillingClientLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * The billing state view models read: the purchases the billing client last published, whether a
 * purchase is still being acknowledged, and (through [cache]) the product and SKU details it loaded.
 */
class BillingRepository(val cache: BillingClientLifecycle) {

    val purchases: StateFlow<List<Purchase>?> = cache.purchases

    /**
     * Mirrors cache.purchaseInProgress directly.
     */
    val premiumState: StateFlow<Boolean> = cache.purchaseInProgress

    /** Builds the billing client and starts its connection, as the lifecycle's creation does. */
    fun connect() = cache.onCreate(ProcessLifecycleOwner.get())
}
