/*
 * Holds the video viewer layout's single player view in a typed field, so callers don't look it up
 * again. Each inflate overload builds the view tree and passes it to bind. bind finds the player
 * by id and throws at once if it is absent, so a binding always carries a non-null player. The
 * root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.fragment_video_viewer, written in the shape of a generated one. */
public final class FragmentVideoViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerView videoView;

    public FragmentVideoViewerBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_video_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoViewerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup jump past the return to the shared error path
        // below. id still holds the id that was searched, so the message names that view.
        missingId: {
            id = R.id.video_view;
            PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new FragmentVideoViewerBinding((ConstraintLayout) rootView, videoView);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
