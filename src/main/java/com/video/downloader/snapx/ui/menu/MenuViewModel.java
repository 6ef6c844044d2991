/*
 * Holds the menu screen's premium flag, mirrored from the data store's settings flow, along with
 * an events flow and a menu use case for callers.
 */
package com.video.downloader.snapx.ui.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.SharingStarted;

import app.media2.MainMenuUseCase;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;

import kotlinx.coroutines.flow.StateFlow;

import app.datastore.AppDataStore;

public final class MenuViewModel extends ViewModel {
    public final StateFlow<Boolean> premium;
    public final MainMenuUseCase repository;
    public final MutableSharedFlow<UpdateAppInfo> events;

    public MenuViewModel(MainMenuUseCase mainMenuUseCase, AppDataStore appDataStore) {
        Intrinsics.checkNotNullParameter(appDataStore, "dataStore");
        this.repository = mainMenuUseCase;
        // No replay and no buffer: emit suspends until every collector takes the value, and a
        // value emitted while no collector is present is lost.
        this.events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

        // Eagerly starts collecting in the view model scope during construction, so premium reads
        // false until the settings flow first emits.
        this.premium = FlowKt.stateIn(appDataStore.getSettingsFlow(), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), false);
    }
}
