/*
 * On creation, launches two independent coroutines in viewModelScope: one connects billing, the
 * other fetches update info once and emits it on updateEvents.
 */
package com.video.downloader.snapx.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ge.BillingRepository as BillingConnector
import app.datastore.AppDataStore
import app.media2.MainMenuUseCase
import com.video.downloader.snapx.domain.model.UpdateAppInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class MainViewModel(
	private val updateRepository: MainMenuUseCase,
	val dataStore: AppDataStore,
	private val billingClient: BillingConnector
) : ViewModel() {

	/**
	 * With no replay or buffer, emit suspends until current collectors take the value, and the
	 * value is dropped if none are subscribed yet.
	 */
	val updateEvents = MutableSharedFlow<UpdateAppInfo>()

	init {
		viewModelScope.launch { billingClient.connect() }
		viewModelScope.launch {
			val updateInfo = updateRepository.fetchUpdateInfo()
			updateEvents.emit(updateInfo)
		}
	}
}
