package app.recommendation.video;

import android.content.ContextWrapper;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common.lifecycle.ShareUtils;

import com.video.downloader.snapx.domain.model.RecommendationVideo;
import com.video.downloader.snapx.ui.recommendation.video.RecommendationVideosEpoxyController;

import kotlin.Pair;

/**
 * Installed by the fragment; a click plays the video in the preview sheet, as on Home.
 */
public final class VideoSelectionCallbacks implements RecommendationVideosEpoxyController.Callbacks {

  public final RecommendationVideosFragment fragment;

  public VideoSelectionCallbacks(RecommendationVideosFragment fragment) {
    this.fragment = fragment;
  }

  // The sheet's Download puts the link on the clipboard and closes the list, so Home's clipboard
  // check takes it up when it resumes.
  @Override
  public final void onVideoClicked(RecommendationVideo video) {
    FragmentManager fragmentManager = fragment.getChildFragmentManager();
    fragmentManager.setFragmentResultListener("DOWNLOAD_VIDEO_REQUEST", fragment.getViewLifecycleOwner(), (requestKey, result) -> {
      String url = result.getString("url");
      if (url != null) {
        FragmentActivity activity = fragment.requireActivity();
        ShareUtils.copyToClipboard((ContextWrapper) activity, url);
        activity.finish();
      }
    });
    RecommendationVideoPlayerBottomSheetFragment sheet = new RecommendationVideoPlayerBottomSheetFragment();
    sheet.setArguments(BundleKt.bundleOf(new Pair<>("video", video)));
    sheet.show(fragmentManager, (String) null);
  }
}
