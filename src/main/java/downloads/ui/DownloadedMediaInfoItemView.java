/*
 * Row view for one downloaded media item. The constructor inflates the item layout and checks that
 * every child view exists. The public fields hold values that an Epoxy model writes through the
 * setters. Setters only store values and nothing on screen changes then;
 * DownloadedMediaInfoItemViewModel.handlePostBind later reads these fields and pushes them into
 * the bound child views. So all fields must be set before the post-bind step runs.
 */
package downloads.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.databinding.DownloadedMediaInfoItemBinding;

public final class DownloadedMediaInfoItemView extends FrameLayout {
    @NonNull
    public final DownloadedMediaInfoItemBinding binding;
    @Nullable
    public String mediaIconUrl;
    @Nullable
    public String mediaTitle;
    @Nullable
    public String authorName;
    @Nullable
    public String duration;
    @Nullable
    public MediaSource mediaSource;
    /**
     * Stored for the row container; it takes effect only when post-bind copies it onto the
     * container view.
     */
    @Nullable
    public OnClickListener clickListener;

    @Nullable
    public final OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Nullable
    public final String getAuthorName() {
        return this.authorName;
    }

    @Nullable
    public final String getDuration() {
        return this.duration;
    }

    @Nullable
    public final String getMediaIconUrl() {
        return this.mediaIconUrl;
    }

    @Nullable
    public final MediaSource getMediaSource() {
        return this.mediaSource;
    }

    @Nullable
    public final String getMediaTitle() {
        return this.mediaTitle;
    }

    @Nullable
    public final OnClickListener getMenuClickListener() {
        return this.menuClickListener;
    }

    /**
     * Stored for the menu icon; like the other fields, it reaches the icon view only during
     * post-bind.
     */
    @Nullable
    public OnClickListener menuClickListener;

    /**
     * Only stores the listener. Calling this after post-bind has no visible effect until the next
     * bind.
     */
    public final void setClickListener(@Nullable OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setAuthorName(@Nullable String str) {
        this.authorName = str;
    }

    public final void setDuration(@Nullable String str) {
        this.duration = str;
    }

    public final void setMediaIconUrl(@Nullable String str) {
        this.mediaIconUrl = str;
    }

    public final void setMediaSource(@Nullable MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public final void setMediaTitle(@Nullable String str) {
        this.mediaTitle = str;
    }

    public final void setMenuClickListener(@Nullable OnClickListener onClickListener) {
        this.menuClickListener = onClickListener;
    }

    public DownloadedMediaInfoItemView(@NonNull Context context) {
        // Passing null attributes means no XML attributes are applied; this view is built only in
        // code.
        super(context, null);
        // Inflating with this frame as parent but not attached lets the layout's params resolve
        // against a FrameLayout; addView then attaches it once.
        View root = LayoutInflater.from(context).inflate(R.layout.downloaded_media_info_item_view, this, false);
        addView(root);
        // i always holds the ID being looked up, so if a lookup fails, the exception below names
        // exactly that ID.
        int i = R.id.author_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(root, i);
        if (textView != null) {
            // The inflated root is itself the ConstraintLayout. It goes into the binding twice, as
            // root and as the container that receives row clicks.
            ConstraintLayout constraintLayout = (ConstraintLayout) root;
            i = R.id.duration;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(root, i);
            if (textView2 != null) {
                i = R.id.icon_menu;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, i);
                if (imageView != null) {
                    i = R.id.media_source;
                    MediaSourceView mediaSourceView = (MediaSourceView) ViewBindings.findChildViewById(root, i);
                    if (mediaSourceView != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, i);
                        if (textView3 != null) {
                            i = R.id.video_icon;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(root, i);
                            if (shapeableImageView != null) {
                                // Reached only when all six child lookups succeed; any null falls
                                // through to the throw.
                                this.binding = new DownloadedMediaInfoItemBinding(constraintLayout, textView, constraintLayout, textView2, imageView, mediaSourceView, textView3, shapeableImageView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing child, for example the resource name of R.id.duration if the
        // author name was found but the duration was not.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
