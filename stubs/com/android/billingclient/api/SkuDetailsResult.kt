// Stand-in for Google Play Billing KTX (com.android.billingclient:billing-ktx): SkuDetailsResult.
package com.android.billingclient.api

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)
