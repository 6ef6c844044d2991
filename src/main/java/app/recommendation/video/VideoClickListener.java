/*
 * Click listener built for each video item. It passes the clicked view and its video to the
 * controller's static handleVideoClick.
 */
package app.recommendation.video;

import android.view.View;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

/** Forwards a click on a video item to the controller together with its video. */
public final class VideoClickListener implements View.OnClickListener {

  public final RecommendationVideosEpoxyController controller;
  public final RecommendationVideo video;

  public VideoClickListener(
          RecommendationVideosEpoxyController controller,
          RecommendationVideo video) {
    this.controller = controller;
    this.video = video;
  }

  @Override
  public final void onClick(View view) {
    // The controller is passed in explicitly because handleVideoClick is a static helper, not an
    // instance method.
    RecommendationVideosEpoxyController.handleVideoClick(controller, video, view);
  }
}
