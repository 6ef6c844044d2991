// Stand-in for Google Play Billing KTX (com.android.billingclient:billing-ktx): PurchasesResult.
package com.android.billingclient.api

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)
