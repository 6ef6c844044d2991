/*
 * Exposes the media info item layout's author name, duration, downloaded mark, source view, title
 * and thumbnail. The layout is inflated into the caller's parent, which then serves as the binding
 * root. bind walks six ids in order and casts each found view to its declared type. A missing id
 * ends the walk with a NullPointerException, so callers get either a complete binding or none.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

/** View binding of R.layout.media_info_item_view, written in the shape of a generated one. */
public final class MediaInfoItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TextView duration;

    @NonNull
    public final ImageView markDownloadedIcon;

    @NonNull
    public final MediaSourceView mediaSource;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeableImageView videoIcon;

    public MediaInfoItemBinding(@NonNull View rootView, @NonNull TextView authorName, @NonNull TextView duration, @NonNull ImageView markDownloadedIcon, @NonNull MediaSourceView mediaSource, @NonNull TextView title, @NonNull ShapeableImageView videoIcon) {
        this.rootView = rootView;
        this.authorName = authorName;
        this.duration = duration;
        this.markDownloadedIcon = markDownloadedIcon;
        this.mediaSource = mediaSource;
        this.title = title;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaInfoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching is required here because bind receives parent, not the inflated view. The
        // layout's views must already sit under parent for the lookups to succeed.
        inflater.inflate(R.layout.media_info_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MediaInfoItemBinding bind(@NonNull View rootView) {
        int id;
        // The order is author_name, duration, mark_downloaded_icon, media_source, title,
        // video_icon, and each lookup stores its id first. If duration and title were both
        // missing, only duration would be reported, because the block is left at the first miss. A
        // view found under an id but of another type fails its cast with a ClassCastException
        // rather than taking this error path.
        missingId: {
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

            id = R.id.mark_downloaded_icon;
            ImageView markDownloadedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (markDownloadedIcon == null) {
                break missingId;
            }

            id = R.id.media_source;
            // mediaSource is held as MediaSourceView, so the view under media_source must be that
            // type or a subclass.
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

            return new MediaInfoItemBinding(rootView, authorName, duration, markDownloadedIcon, mediaSource, title, videoIcon);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
