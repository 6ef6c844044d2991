/*
 * Exposes the package list and premium state for the purchase dialog, and keeps the stored pro
 * flag in step with billing by matching each purchase list against SKU ids from remote config;
 * collectLatest drops an unfinished check when a newer list arrives.
 */
package com.video.downloader.snapx.ui.dialog.iap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datastore.AppDataStore
import app.datastore.setProUser
import ge.BillingRepository
import app.media2.PurchaseUseCase
import app.remoteconfig.RemoteConfigReader
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class IapViewModel(
	val iapRepository: BillingRepository,
	private val localDataSource: PurchaseUseCase,
	private val dataStore: AppDataStore,
	private val remoteConfigDataSource: RemoteConfigReader
) : ViewModel() {

	/**
	 * Loaded once, eagerly; collectors see an empty list until it arrives.
	 */
	val packages = flow { emit(localDataSource.getLocalInAppPurchasePackages()) }
		.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

	val purchaseEvents = MutableSharedFlow<Any>()

	val premiumState = iapRepository.premiumState
		.stateIn(viewModelScope, SharingStarted.Eagerly, false)

	/**
	 * Only lifetime ids, read from remote config on first access.
	 */
	val activeSkus: Set<String> by lazy {
		buildSet {
			addAll(remoteConfigDataSource.getLifetimeIds())
		}
	}

	private val allSkus: Set<String> by lazy {
		buildSet {
			addAll(remoteConfigDataSource.getSubIds())
			addAll(remoteConfigDataSource.getLifetimeIds())
		}
	}

	init {
		viewModelScope.launch {
			iapRepository.purchases.collectLatest { purchases: List<Purchase>? ->
				purchases ?: return@collectLatest
				// E.g. one PURCHASED purchase of a subscription id gives true; a pending one alone
				// gives false.
				val purchasePremiumState = purchases
					.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
					.any { purchase: Purchase ->
						purchase.products.any { sku -> sku in allSkus }
					}
				dataStore.setProUser(purchases.isNotEmpty() && purchasePremiumState)
			}
		}
	}
}
