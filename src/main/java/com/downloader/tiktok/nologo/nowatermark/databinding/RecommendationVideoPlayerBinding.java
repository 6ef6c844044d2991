/*
 * Binds the recommendation player screen's download button and media3 PlayerView, with the root
 * typed as LinearLayout. inflate always inflates without attaching, adds the root to parent only
 * on request and then binds it; the one-argument form passes no parent. bind throws, naming the
 * first missing id.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.recommendation_video_player, written in the shape of a generated one. */
public final class RecommendationVideoPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView downloadButton;

    /**
     * A media3 PlayerView shows nothing until a player is set on it by the caller.
     */
    @NonNull
    public final PlayerView videoView;

    public RecommendationVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull TextView downloadButton, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendationVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.recommendation_video_player, parent, false);
        // Adding here, after an unattached inflate, makes the inflated root and not parent this
        // binding's root. parent must not be null in this case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendationVideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.download_button;
            TextView downloadButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.video_view;
            PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or this cast throws after both lookups
            // succeed.
            return new RecommendationVideoPlayerBinding((LinearLayout) rootView, downloadButton, videoView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
