/*
 * Opens an app's link when its row is tapped. The fragment installs this as the controller's
 * callbacks, and onAppClick passes the app's URL to ShareUtils.openUrl with the fragment's current
 * context.
 */
package app.recommendation;

import android.content.Context;

import app.common.lifecycle.ShareUtils;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenCallbacks implements RecommendationAppsEpoxyController.Callbacks {

    public final RecommendationAppsFragment fragment;

    public AppOpenCallbacks(RecommendationAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAppClick(RecommendationApp app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Context context = fragment.getContext();
        // With no context the fragment is detached, so the click is dropped.
        if (context == null) {
            return;
        }

        String url = app.getUrl();
        // A null URL is passed on as an empty string.
        ShareUtils.openUrl(context, url != null ? url : "");
    }
}
