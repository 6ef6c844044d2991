/*
 * Turns a list of recommended videos into Epoxy rows: setVideos and setCallbacks store their value
 * and ask Epoxy for a rebuild, and buildModels then adds one VideoItemViewModel per video. Each
 * row gets a VideoClickListener made from this controller and its video, while the static
 * handleVideoClick passes a clicked video on to the callbacks.
 */
package com.video.downloader.snapx.ui.recommendation.video;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.video.downloader.snapx.domain.model.RecommendationVideo;

import app.recommendation.video.VideoClickListener;
import app.recommendation.video.VideoItemViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Epoxy controller of the recommended videos list: one item per video; setting the list or the
 * callbacks rebuilds the models.
 */
public final class RecommendationVideosEpoxyController extends EpoxyController {
    /**
     * Empty until setVideos runs, so an early build adds no rows.
     */
    private List<RecommendationVideo> videos = Collections.emptyList();
    private Callbacks callbacks;

    @Override
    protected void buildModels() {
        for (RecommendationVideo video : videos) {
            VideoItemViewModel model = new VideoItemViewModel();
            // The URL is the row's id, which Epoxy's diffing uses to match a video's row across
            // rebuilds.
            model.id(video.getUrl());
            model.setVideo(video);
            model.setClickListener(new VideoClickListener(this, video));
            add(model);
        }
    }

    /** A click on a video's item reports that video to the callbacks, if any are set. */
    public static void handleVideoClick(RecommendationVideosEpoxyController controller, RecommendationVideo video, View view) {
        // Clicks before setCallbacks, or after it is given null, are dropped.
        if (controller.callbacks != null) {
            controller.callbacks.onVideoClicked(video);
        }
    }

    public final void setVideos(List<RecommendationVideo> videos) {
        this.videos = videos;
        requestModelBuild();
    }

    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
        requestModelBuild();
    }

    public interface Callbacks {
        void onVideoClicked(RecommendationVideo video);
    }
}
