/*
 * Property delegate for the controller's UI state. It holds the current value and, after each
 * assignment, asks the controller to rebuild its models.
 */
package com.video.downloader.snapx.ui.download;

import downloads.ui.DownloadedMediasUiState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class UiStateObserver extends ObservableProperty<DownloadedMediasUiState> {
    public final DownloadedMediasEpoxyController controller;

    public UiStateObserver(DownloadedMediasUiState downloadedMediasUiState, DownloadedMediasEpoxyController downloadedMediasEpoxyController) {
        super(downloadedMediasUiState);
        this.controller = downloadedMediasEpoxyController;
    }

    @Override
    public final void afterChange(KProperty<?> property, DownloadedMediasUiState oldValue, DownloadedMediasUiState newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs even when the new state equals the old one, because afterChange does not compare
        // the two values.
        this.controller.requestModelBuild();
    }
}
