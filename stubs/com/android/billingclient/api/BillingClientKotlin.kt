// Stand-in for Google Play Billing KTX (com.android.billingclient:billing-ktx): the suspend extension
// functions the app imports, each awaiting the stand-in BillingClient's callback.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { deferred.complete(it) }
    return deferred.await()
}

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { result, list -> deferred.complete(ProductDetailsResult(result, list)) }
    return deferred.await()
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { result, list -> deferred.complete(PurchasesResult(result, list)) }
    return deferred.await()
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    querySkuDetailsAsync(params) { result, list -> deferred.complete(SkuDetailsResult(result, list)) }
    return deferred.await()
}
