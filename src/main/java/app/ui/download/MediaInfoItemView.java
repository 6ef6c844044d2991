/*
 * Shows one media item: a thumbnail loaded with Glide, a title, an author, a duration, a source
 * badge and a downloaded mark. The setters only store values in fields, and nothing reaches the
 * child views until bindData runs, so callers set every field first and then call bindData once.
 * MediaInfoItemViewModel follows that order: it pushes values through the setters in bind and
 * calls bindData in handlePostBind. The spinner used as the thumbnail placeholder is built lazily
 * on the first bindData and reused for later loads.
 */
package app.ui.download;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.video.downloader.snapx.domain.model.MediaSource;
import com.video.downloader.snapx.ui.customview.MediaSourceView;

import com.downloader.tiktok.nologo.nowatermark.databinding.MediaInfoItemBinding;
import ext.BundleUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MediaInfoItemView extends ConstraintLayout {
    public String authorName;
    public String duration;
    /**
     * When true, bindData shows markDownloadedIcon; otherwise bindData hides it.
     */
    public boolean downloaded;
    public MediaSource mediaSource;
    public String mediaIconUrl;
    public String mediaTitle;
    /**
     * A Lazy over CircularProgressSupplier, so the drawable is created on the first bindData and
     * the same instance serves every later load in this view.
     */
    public final Lazy progressDrawableLazy;
    /**
     * Wraps the six child views found in the constructor; bindData reaches them only through this
     * field.
     */
    public final MediaInfoItemBinding binding;

    public MediaInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this as the root, so the layout's children become children of this view
        // and the lookups below can find them.
        final View view = inflater.inflate(R.layout.media_info_item_view, this);
        // id always holds the id being looked up, so when a lookup returns null the exception
        // names the first missing child; when all six are present the constructor returns before
        // the throw.
        int id = R.id.author_name;
        TextView authorName = (TextView) ViewBindings.findChildViewById(this, R.id.author_name);
        if (authorName != null) {
            id = R.id.duration;
            TextView duration = (TextView) ViewBindings.findChildViewById(this, R.id.duration);
            if (duration != null) {
                id = R.id.mark_downloaded_icon;
                ImageView markDownloadedIcon = (ImageView) ViewBindings.findChildViewById(this, R.id.mark_downloaded_icon);
                if (markDownloadedIcon != null) {
                    id = R.id.media_source;
                    MediaSourceView mediaSource = (MediaSourceView) ViewBindings.findChildViewById(this, R.id.media_source);
                    if (mediaSource != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(this, R.id.title);
                        if (title != null) {
                            id = R.id.video_icon;
                            ShapeableImageView videoIcon = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.video_icon);
                            if (videoIcon != null) {
                                binding = new MediaInfoItemBinding(this, authorName, duration, markDownloadedIcon, mediaSource, title, videoIcon);
                                // The supplier keeps the constructor's context and uses it for the
                                // drawable and its sizes.
                                this.progressDrawableLazy = LazyKt.lazy(new CircularProgressSupplier(context));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final String getAuthorName() {
        return this.authorName;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final String getMediaIconUrl() {
        return this.mediaIconUrl;
    }

    public final MediaSource getMediaSource() {
        return this.mediaSource;
    }

    public final String getMediaTitle() {
        return this.mediaTitle;
    }

    /**
     * The first call runs CircularProgressSupplier.invoke; later calls return the cached drawable.
     */
    private final CircularProgressDrawable getCircularProgressDrawable() {
        return (CircularProgressDrawable) this.progressDrawableLazy.getValue();
    }

    public final void bindData() {
        MediaSource mediaSource = this.mediaSource;
        // A null source leaves the source view untouched, so it keeps whatever source an earlier
        // bind gave it.
        if (mediaSource != null) {
            ((MediaSourceView) binding.mediaSource).setMediaSource(mediaSource);
        }
        ShapeableImageView videoIcon = (ShapeableImageView) binding.videoIcon;
        // While the image loads, the shared spinner drawable is shown in the icon.
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext()).load(this.mediaIconUrl).placeholder(this.getCircularProgressDrawable());
        // A failed load shows a ColorDrawable of color 0, which is fully transparent.
        requestBuilder = (RequestBuilder) requestBuilder.error(new ColorDrawable(0));
        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
        // Fades the loaded image in over 300 milliseconds, and centerCrop scales it to fill the
        // icon's bounds.
        transitionOptions.crossFade(300);
        ((RequestBuilder) requestBuilder.transition(transitionOptions).centerCrop()).into(videoIcon);

        // An empty title falls back to the "no title" text.
        String mediaTitle = this.mediaTitle;
        if (mediaTitle != null && mediaTitle.length() == 0) {
            mediaTitle = null;
        }

        TextView title = (TextView) binding.title;
        if (mediaTitle == null) {
            mediaTitle = this.getResources().getString(R.string.cw_no_title);
        }

        title.setText(mediaTitle);
        TextView authorName = (TextView) binding.authorName;
        String author = this.authorName;
        // A set author gets an "@" prefix, so "alice" shows as "@alice"; when the author is unset,
        // setTextOrGone receives null instead of text.
        BundleUtils.setTextOrGone(authorName, author != null ? "@" + author : null);
        TextView duration = (TextView) binding.duration;
        String durationText = this.duration;
        // A set duration follows the cw_duration string and ": ", so "0:15" shows as that label
        // followed by ": 0:15"; when unset, null is passed as for the author line.
        BundleUtils.setTextOrGone(duration, durationText != null ? this.getResources().getString(R.string.cw_duration) + ": " + durationText : null);
        ImageView markDownloadedIcon = (ImageView) binding.markDownloadedIcon;
        // 0 is View.VISIBLE and 8 is View.GONE, so an item that is not downloaded takes no space
        // for the mark.
        markDownloadedIcon.setVisibility(this.downloaded ? 0 : 8);
    }

    /**
     * Like every setter here, this only stores the value; bindData must run afterwards to show it.
     */
    public final void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    public final void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public final void setMediaSource(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public final void setMediaTitle(String mediaTitle) {
        this.mediaTitle = mediaTitle;
    }
}
