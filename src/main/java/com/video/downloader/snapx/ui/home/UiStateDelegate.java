package com.video.downloader.snapx.ui.home;

import app.delegate.ObservableProperty;

import hg.KProperty;

import app.home.actions.HomeUiState;

public final class UiStateDelegate extends ObservableProperty<HomeUiState> {
    public final HomeEpoxyController controller;

    public UiStateDelegate(HomeUiState uiState, HomeEpoxyController controller) {
        super(uiState);
        this.controller = controller;
    }

    /**
     * This requests a rebuild of the controller's models. HomeEpoxyController backs its uiState
     * property with this delegate.
     */
    @Override
    public final void c(KProperty property) {
        controller.requestModelBuild();
    }
}
