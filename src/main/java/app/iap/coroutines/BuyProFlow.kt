/*
 * Turns a selected package position into BillingFlowParams and emits them on the view model's
 * purchaseEvents, so the billing flow is launched by whichever code collects that stream. The
 * package id is looked up in the repository cache, preferring ProductDetails and falling back to
 * SkuDetails. If neither list matches, nothing is emitted.
 */
package app.iap.coroutines

import com.android.billingclient.api.BillingFlowParams
import com.video.downloader.snapx.ui.dialog.iap.IapViewModel

internal object BuyProFlow {


    suspend fun buy(productPos: Int, viewModel: IapViewModel) {
        val packages = viewModel.packages.value
        // An empty list or a position past the end returns without emitting.
        if (productPos >= packages.size || packages.isEmpty()) return
        val skuId = packages[productPos].id

        val iapRepository = viewModel.iapRepository

        // Use ProductDetails when available, otherwise fall back to SkuDetails
        val productDetails = iapRepository.cache.productDetailsList.orEmpty().firstOrNull {
            it.productId == skuId
        }

        if (productDetails != null) {
            // Only the first subscription offer is used.
            val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
            val productDetailsParamsList =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(offerToken).build()
            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productDetailsParamsList))
                    .build()
            viewModel.purchaseEvents.emit(billingFlowParams)
            // Returning here stops a ProductDetails match from also emitting SkuDetails params.
            return
        }

        val skuDetails = iapRepository.cache.skuDetailsList.orEmpty().firstOrNull {
            it.sku == skuId
        }
        if (skuDetails != null) {
            val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            viewModel.purchaseEvents.emit(billingFlowParams)
        }
    }
}
