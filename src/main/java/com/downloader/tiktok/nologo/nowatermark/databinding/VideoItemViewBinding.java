/*
 * Binds the icon and title of a video list item. inflate attaches the layout to the given parent
 * and binds against that parent. bind builds the holder only when both views are found, and
 * otherwise throws naming the missing id.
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

/** View binding of R.layout.video_item_view, written in the shape of a generated one. */
public final class VideoItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Looked up before title, so if both are absent the error names icon.
     */
    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView title;

    public VideoItemViewBinding(@NonNull View rootView, @NonNull ShapeableImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Returns parent after adding the views, so getRoot later gives parent.
        inflater.inflate(R.layout.video_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ShapeableImageView icon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new VideoItemViewBinding(rootView, icon, title);
        }
        // Reached only from a break, with id set to the lookup that returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
