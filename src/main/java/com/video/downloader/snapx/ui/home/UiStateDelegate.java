/*
 * Observable holder for HomeEpoxyController's HomeUiState that asks the controller to rebuild its
 * models after every assignment, even one equal to the current state.
 */
package com.video.downloader.snapx.ui.home;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import app.home.actions.HomeUiState;

public final class UiStateDelegate extends ObservableProperty<HomeUiState> {
    public final HomeEpoxyController controller;

    public UiStateDelegate(HomeUiState uiState, HomeEpoxyController controller) {
        super(uiState);
        this.controller = controller;
    }

    @Override
    public final void afterChange(KProperty<?> property, HomeUiState oldValue, HomeUiState newValue) {
        controller.requestModelBuild();
    }
}
