package app.recommendation.video;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

/**
 * Installed by the fragment; clicks reach the controller but lead to no further action.
 */
public final class VideoSelectionCallbacks implements RecommendationVideosEpoxyController.Callbacks {

  // selecting a video triggers no action here
  @Override
  public final void onVideoClicked(RecommendationVideo video) {
  }
}
