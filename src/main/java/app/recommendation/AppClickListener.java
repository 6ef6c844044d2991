/*
 * Click listener tied to one recommendation app. Each click on a row is passed to the controller's
 * static notifyAppClick along with that app and the view that was clicked.
 */
package app.recommendation;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationApp;
import com.video.downloader.snapx.ui.recommendation.app.RecommendationAppsEpoxyController;

public final class AppClickListener implements View.OnClickListener {
    public final RecommendationAppsEpoxyController controller;

    public final RecommendationApp app;

    public AppClickListener(RecommendationAppsEpoxyController controller, RecommendationApp app) {
        this.controller = controller;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        RecommendationAppsEpoxyController.notifyAppClick(controller, app, view);
    }
}
