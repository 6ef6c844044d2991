// Stand-in for Google Play Billing KTX (com.android.billingclient:billing-ktx): ProductDetailsResult.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)
