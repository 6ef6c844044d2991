package com.video.downloader.snapx.ui.recommendation.app;

import bg.Intrinsics;

import com.video.downloader.snapx.domain.model.RecommendationApp;

import dg.ObservableProperty;

import hg.KProperty;

import java.util.List;

import pf.ListConstants;

/**
 * Backing property for the controller's app list; starts as the empty list so buildModels never
 * sees null.
 */
public final class AppsProperty extends ObservableProperty<List<? extends RecommendationApp>> {
    public final RecommendationAppsEpoxyController controller;

    public AppsProperty(RecommendationAppsEpoxyController recommendationAppsEpoxyController) {
        super(ListConstants.EMPTY);
        this.controller = recommendationAppsEpoxyController;
    }

    @Override
    public final void afterChange(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Any assignment triggers a rebuild, even if the same list is set again.
        this.controller.requestModelBuild();
    }
}
