/*
 * Turns a list of recommended apps into one Epoxy item model per app and routes item clicks to an
 * optional Callbacks. Both apps and callbacks are observable delegated properties whose setters
 * call requestModelBuild, so assigning either one refreshes the list. buildModels reads the
 * current list, and a click looks up the callbacks at the moment it happens.
 */
package com.video.downloader.snapx.ui.recommendation.app;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationApp;

import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;

import app.recommendation.AppClickListener;
import app.recommendation.AppItemModel;

import kotlin.reflect.KProperty;

import java.util.List;

public final class RecommendationAppsEpoxyController extends EpoxyController {
    /**
     * Index 0 is callbacks and index 1 is apps; the getters and setters rely on this order, which
     * the static block sets.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final ReadWriteProperty appsDelegate = new AppsProperty(this);
    /**
     * Starts null, so clicks do nothing until setCallbacks is called.
     */
    private final ReadWriteProperty callbacksDelegate = new ObservableProperty<Callbacks>(null) {
        @Override
        public final void afterChange(KProperty<?> property, Callbacks oldValue, Callbacks newValue) {
            Intrinsics.checkNotNullParameter(property, "property");
            RecommendationAppsEpoxyController.this.requestModelBuild();
        }
    };

    @Override
    public void buildModels() {
        for (RecommendationApp recommendationApp : getApps()) {
            AppItemModel appItemModel = new AppItemModel();
            // The title is the model id that Epoxy uses to match items between rebuilds.
            appItemModel.id(recommendationApp.getTitle());
            appItemModel.setApp(recommendationApp);
            // Each row's listener is built with this controller and that row's app.
            appItemModel.setClickListener2(new AppClickListener(this, recommendationApp));
            add(appItemModel);
        }
    }

    /**
     * Static entry point that forwards to handleAppClick with the same arguments.
     */
    public static void notifyAppClick(RecommendationAppsEpoxyController controller, RecommendationApp app, View view) {
        handleAppClick(controller, app, view);
    }

    private static final void handleAppClick(RecommendationAppsEpoxyController recommendationAppsEpoxyController, RecommendationApp recommendationApp, View view) {
        Intrinsics.checkNotNullParameter(recommendationAppsEpoxyController, "this$0");
        Intrinsics.checkNotNullParameter(recommendationApp, "$it");
        // Read when the click happens, so the latest setCallbacks value is used; if it is null,
        // the click is dropped.
        Callbacks callbacks = recommendationAppsEpoxyController.getCallbacks();
        if (callbacks != null) {
            callbacks.onAppClick(recommendationApp);
        }
    }

    public final List<RecommendationApp> getApps() {
        return (List) this.appsDelegate.getValue(this, $$delegatedProperties[1]);
    }

    public final Callbacks getCallbacks() {
        return (Callbacks) this.callbacksDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final void setApps(List<RecommendationApp> list) {
        // The list must be non-null; assigning it triggers a model rebuild.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.appsDelegate.setValue(this, $$delegatedProperties[1], list);
    }

    public final void setCallbacks(Callbacks callbacks) {
        // Null is accepted here and turns off click delivery; any assignment also triggers a
        // rebuild.
        this.callbacksDelegate.setValue(this, $$delegatedProperties[0], callbacks);
    }

    static {
        KProperty callbacksProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(RecommendationAppsEpoxyController.class, "callbacks", "getCallbacks()Lcom/video/downloader/snapx/ui/recommendation/app/RecommendationAppsEpoxyController$Callbacks;", 0));
        $$delegatedProperties = new KProperty[]{callbacksProperty, Reflection.mutableProperty1(new MutablePropertyReference1Impl(RecommendationAppsEpoxyController.class, "apps", "getApps()Ljava/util/List;", 0))};
    }

    public interface Callbacks {
        void onAppClick(RecommendationApp recommendationApp);
    }
}
