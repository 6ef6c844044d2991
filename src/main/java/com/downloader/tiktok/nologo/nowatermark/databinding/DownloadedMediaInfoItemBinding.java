/*
 * Maps the downloaded-media row layout onto typed fields: author name, duration, icon_menu, a
 * MediaSourceView, title and a ShapeableImageView. The root ConstraintLayout is exposed both
 * through getRoot and as container. Both inflate overloads end in bind, which resolves six
 * required children one after another. It constructs the binding only once every child is present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

/** View binding of R.layout.downloaded_media_info_item_view, written in the shape of a generated one. */
public final class DownloadedMediaInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView iconMenu;

    @NonNull
    public final MediaSourceView mediaSource;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView videoIcon;

    public DownloadedMediaInfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorName, @NonNull ConstraintLayout container, @NonNull TextView duration, @NonNull ImageView iconMenu, @NonNull MediaSourceView mediaSource, @NonNull TextView title, @NonNull ShapeableImageView videoIcon) {
        this.rootView = rootView;
        this.authorName = authorName;
        this.container = container;
        this.duration = duration;
        this.iconMenu = iconMenu;
        this.mediaSource = mediaSource;
        this.title = title;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadedMediaInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with no parent and no attaching. The returned root
        // has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadedMediaInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params. Attaching happens
        // in the next step, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.downloaded_media_info_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadedMediaInfoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Ids are checked in the order author_name, duration, icon_menu, media_source, title,
            // video_icon. For example, with both duration and title missing, the error names
            // duration.
            id = R.id.author_name;
            TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.icon_menu;
            ImageView iconMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconMenu == null) {
                break missingId;
            }

            id = R.id.media_source;
            // Like the other casts, this one throws ClassCastException rather than the
            // missing-view error when the view with that id has a different type.
            MediaSourceView mediaSource = (MediaSourceView) ViewBindings.findChildViewById(rootView, id);
            if (mediaSource == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.video_icon;
            ShapeableImageView videoIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            // container needs no lookup because it is the root cast to ConstraintLayout. A root of
            // any other type fails here, after all six children were found.
            ConstraintLayout container = (ConstraintLayout) rootView;
            return new DownloadedMediaInfoItemBinding((ConstraintLayout) rootView, authorName, container, duration, iconMenu, mediaSource, title, videoIcon);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
