/*
 * Binds the four views of a recommended-video row: the author icon and name, the thumbnail, and
 * the video name. bind walks the ids in that order; the first id not found ends the walk and
 * raises an error naming it. inflate puts the layout into a parent and binds against that parent.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of R.layout.recommendation_video_item_view, written in the shape of a generated one. */
public final class RecommendationVideoItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Looked up first, so a layout lacking several of these views reports author_icon before any
     * other.
     */
    @NonNull
    public final ShapeableImageView authorIcon;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final ShapeableImageView thumbnail;

    @NonNull
    public final TextView videoName;

    public RecommendationVideoItemBinding(@NonNull View rootView, @NonNull ShapeableImageView authorIcon, @NonNull TextView authorName, @NonNull ShapeableImageView thumbnail, @NonNull TextView videoName) {
        this.rootView = rootView;
        this.authorIcon = authorIcon;
        this.authorName = authorName;
        this.thumbnail = thumbnail;
        this.videoName = videoName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RecommendationVideoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The returned binding's root is parent, because this inflate call attaches to parent and
        // bind receives parent.
        inflater.inflate(R.layout.recommendation_video_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static RecommendationVideoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.author_icon;
            ShapeableImageView authorIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (authorIcon == null) {
                break missingId;
            }

            id = R.id.author_name;
            TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            // A view with the thumbnail id that is not a ShapeableImageView fails this cast with
            // ClassCastException instead of reaching the null check.
            ShapeableImageView thumbnail = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.video_name;
            TextView videoName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views.
            return new RecommendationVideoItemBinding(rootView, authorIcon, authorName, thumbnail, videoName);
        }
        // For example, with video_name absent, id equals R.id.video_name here and the message ends
        // with its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
