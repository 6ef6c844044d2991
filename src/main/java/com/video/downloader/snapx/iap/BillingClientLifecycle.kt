/*
 * Connects to Google Play Billing while its lifecycle owner exists, loads the store's product
 * details and the user's purchases, and acknowledges unacknowledged purchases before publishing
 * them. onCreate builds the client with this object as both purchase listener and connection
 * listener. When setup succeeds, two coroutines start on a shared scope: one fills
 * productDetailsList or skuDetailsList from id lists in remote config, and the other queries INAPP
 * and SUBS purchases and passes them to processPurchases. processPurchases, which
 * onPurchasesUpdated also calls, sets purchaseInProgress while acknowledging, then either
 * publishes the list to purchases or queries purchases again.
 */
package com.video.downloader.snapx.iap

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import app.common.lifecycle.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.remoteconfig.RemoteConfigReader

/**
 * Must be added as an observer of a lifecycle so that onCreate runs before any other method,
 * because billingClient is assigned there; a null context makes onCreate throw.
 */
class BillingClientLifecycle(
    private val context: Context?,
    internal val remoteConfig: RemoteConfigReader,
    private val appDispatchers: AppDispatchers
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    internal lateinit var billingClient: BillingClient
    /**
     * Counts reconnect attempts over the whole life of the object and is never reset, so at most
     * five reconnects happen in total.
     */
    private var retryCount = 0
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines started here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null means no purchase list has been processed yet, which is different from an empty list,
     * meaning the user owns nothing.
     */
    val purchases = MutableStateFlow<List<Purchase>?>(null)
    var purchaseInProgress = MutableStateFlow(false)

    /**
     * Each successful setup fills only one of these two lists, chosen by whether PRODUCT_DETAILS
     * is supported.
     */
    var productDetailsList: List<ProductDetails>? = null
        private set
    var skuDetailsList: List<SkuDetails>? = null
        private set

    override fun onCreate(owner: LifecycleOwner) {
        val contextNonNull = context ?: throw IllegalArgumentException("Please provide a valid Context.")
        billingClient = BillingClient.newBuilder(contextNonNull)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Skips the connect call if the client is already connected.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    fun launchBillingFlow(activity: ComponentActivity, params: BillingFlowParams) {
        // When not connected, this starts a reconnect and drops the request, so the caller has to
        // launch the flow again later.
        if (!billingClient.isReady) {
            Timber.e("launchBillingFlow: BillingClient is not ready")
            billingClient.startConnection(this)
            return
        }
        // The outcome of the purchase comes back later through onPurchasesUpdated, the listener
        // set in onCreate.
        val billingResult: BillingResult = billingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // Any non-OK code, such as a cancelled purchase, is only logged, and the published
        // purchases stay as they were.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> processPurchases(purchases)
            else -> Timber.e("onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}")
        }
    }

    private fun processPurchases(purchasesList: List<Purchase>?) {
        // Ignores a null list and any list equal to the one already published. Equality is
        // List.equals, so the same purchases in the same order count as no change, and an
        // unchanged refresh does nothing.
        if (purchasesList != null && purchasesList != purchases.value) {
            scope.launch {
                var hasAcknowledged = false
                // Becomes true only if at least one purchase still needs acknowledging.
                purchaseInProgress.value = purchasesList.any { !it.isAcknowledged }

                for (purchase in purchasesList.filter { !it.isAcknowledged }) {
                    val acknowledgePurchaseToken = purchase.purchaseToken
                    // A failed acknowledgement is not retried here; it only leaves hasAcknowledged
                    // unchanged.
                    if (acknowledgePurchase(acknowledgePurchaseToken)) {
                        hasAcknowledged = true
                    }
                }

                // Queries purchases again, so the new state comes back through processPurchases
                // and is published there instead of the stale list.
                if (hasAcknowledged) refreshPurchases()

                purchaseInProgress.value = false
                // Published last, so observers never see a list whose unacknowledged purchases are
                // still being processed.
                // After an acknowledgement the re-query publishes the fresh list (on another thread).
                if (!hasAcknowledged) purchases.value = purchasesList
            }
        }
    }

    /**
     * Returns true only when Play answers OK.
     */
    private suspend fun acknowledgePurchase(purchaseToken: String): Boolean =
        withContext(appDispatchers.io) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params).responseCode == BillingClient.BillingResponseCode.OK
        }

    private suspend fun queryPurchases(productType: String): PurchasesResult {
        // Starting the connection does not block, so the query below runs straight after it.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        }
        return withContext(appDispatchers.io) {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(productType)
                    .build()
            )
        }
    }

    private suspend fun refreshPurchases() {
        // coroutineScope makes both queries finish before this returns.
        coroutineScope {
            val inApp = async { queryPurchases(BillingClient.ProductType.INAPP) }
            val subs = async { queryPurchases(BillingClient.ProductType.SUBS) }
            // The combined list is INAPP purchases followed by SUBS purchases.
            processPurchases(inApp.await().purchasesList + subs.await().purchasesList)
        }
    }

    // Falls back to the SkuDetails API when the Play Store does not support ProductDetails.
    private suspend fun queryProductDetails() {
        val productDetailsSupported = billingClient
            .isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            .responseCode == BillingClient.BillingResponseCode.OK
        if (productDetailsSupported) {
            // The result is SUBS details followed by INAPP details, and a null list from either
            // query counts as empty.
            productDetailsList = supervisorScope {
                val subs = async { queryProductDetailsInternal(BillingClient.ProductType.SUBS, remoteConfig.getSubIds()) }
                val inApp = async { queryProductDetailsInternal(BillingClient.ProductType.INAPP, remoteConfig.getLifetimeIds()) }
                subs.await().productDetailsList.orEmpty() + inApp.await().productDetailsList.orEmpty()
            }
        } else {
            skuDetailsList = supervisorScope {
                val subs = async { querySkuDetailsInternal(BillingClient.SkuType.SUBS, remoteConfig.getSubIds()) }
                val inApp = async { querySkuDetailsInternal(BillingClient.SkuType.INAPP, remoteConfig.getLifetimeIds()) }
                subs.await().skuDetailsList.orEmpty() + inApp.await().skuDetailsList.orEmpty()
            }
        }
    }

    /**
     * An empty id list returns an empty result with a default BillingResult and makes no call to
     * Play.
     */
    internal suspend fun querySkuDetailsInternal(skuType: String, skuIds: List<String>): SkuDetailsResult {
        if (skuIds.isEmpty()) {
            return SkuDetailsResult(BillingResult(), emptyList())
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuIds)
            .setType(skuType)
            .build()

        return withContext(appDispatchers.io) {
            billingClient.querySkuDetails(params)
        }
    }

    /**
     * Same empty-list shortcut as querySkuDetailsInternal. Otherwise it builds one Product per id,
     * all with the given type, and sends them in a single query.
     */
    internal suspend fun queryProductDetailsInternal(productType: String, productIds: List<String>): ProductDetailsResult {
        if (productIds.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                productIds.map { productId ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                }
            )
            .build()

        return withContext(appDispatchers.io) {
            billingClient.queryProductDetails(params)
        }
    }

    override fun onBillingServiceDisconnected() {
        // Gives up silently after five attempts, and nothing else reconnects until a query or
        // launchBillingFlow calls startConnection.
        if (retryCount < 5) {
            billingClient.startConnection(this)
            ++retryCount
        }
    }

    /**
     * On a non-OK setup nothing is loaded, and both lists and purchases keep their previous
     * values.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            scope.launch { queryProductDetails() }
            scope.launch { refreshPurchases() }
        }
    }

    /**
     * Only onCreate and onDestroy do any work; the other lifecycle callbacks are empty.
     */
    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

}
