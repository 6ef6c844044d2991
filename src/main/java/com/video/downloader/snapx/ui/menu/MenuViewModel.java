package com.video.downloader.snapx.ui.menu;

import a9.IntComparisons;

import androidx.lifecycle.ViewModel;

import bg.Intrinsics;

import k9.IntRanges;

import app.media2.MainMenuUseCase;

import app.component.Channels;

import ng.Channel;
import ng.StateFlow;

import app.datastore.AppDataStore;

/**
 * Exposes premium status as a state flow that starts as false until the data store emits.
 */
public final class MenuViewModel extends ViewModel {
    public final StateFlow<Boolean> premium;
    public final MainMenuUseCase repository;
    public final Channel events;

    public MenuViewModel(MainMenuUseCase mainMenuUseCase, AppDataStore appDataStore) {
        Intrinsics.checkNotNullParameter(appDataStore, "dataStore");
        this.repository = mainMenuUseCase;
        // Event channel for one-off menu actions.
        this.events = Channels.create(0, 7);

        // Collection is bound to the view model's scope, so it stops when the view model is
        // cleared.
        this.premium = IntRanges.stateIn(appDataStore.getDataFlow(), IntComparisons.getViewModelScope(this), false);
    }
}
