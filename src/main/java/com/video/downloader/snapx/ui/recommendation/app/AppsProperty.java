/*
 * Holds the controller's app list, starting empty, and asks the controller to rebuild its models
 * after each assignment.
 */
package com.video.downloader.snapx.ui.recommendation.app;

import kotlin.jvm.internal.Intrinsics;

import com.video.downloader.snapx.domain.model.RecommendationApp;

import kotlin.properties.ObservableProperty;

import kotlin.reflect.KProperty;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppsProperty extends ObservableProperty<List<? extends RecommendationApp>> {
    public final RecommendationAppsEpoxyController controller;

    public AppsProperty(RecommendationAppsEpoxyController recommendationAppsEpoxyController) {
        super(CollectionsKt.emptyList());
        this.controller = recommendationAppsEpoxyController;
    }

    @Override
    public final void afterChange(KProperty<?> property, List<? extends RecommendationApp> oldValue, List<? extends RecommendationApp> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Runs after every set, even when the new list equals the old one, so each setApps call
        // schedules a rebuild.
        this.controller.requestModelBuild();
    }
}
