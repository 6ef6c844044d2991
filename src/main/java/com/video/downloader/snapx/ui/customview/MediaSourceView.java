/*
 * A media source badge that inflates its icon-and-label layout into itself, binds both child
 * views, and lets setMediaSource show the icon and name of one of four sources.
 */
package com.video.downloader.snapx.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.MediaSource;

import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.databinding.MediaSourceViewBinding;

public final class MediaSourceView extends ConstraintLayout {
    public final MediaSourceViewBinding binding;

    public MediaSourceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the layout's views directly to this
        // ConstraintLayout, so the lookups below search its own children.
        LayoutInflater.from(context).inflate(R.layout.media_source_view, this);
        // i holds the id currently being looked up, so the exception below names the first
        // required view that is missing. Both views must be present or construction fails.
        int i = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.icon);
        if (imageView != null) {
            i = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.text);
            if (textView != null) {
                this.binding = new MediaSourceViewBinding(this, imageView, textView);
                setBackgroundResource(R.drawable.mediasource_view_background);
                return;
            }
        }
        String resourceName = getResources().getResourceName(i);
        // Reached only when the icon or the text view is absent, so the view is never built
        // without a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Values other than the four handled here fall through with no change, which leaves the
     * previous icon and text, or the layout's defaults.
     */
    public final void setMediaSource(MediaSource mediaSource) {
        Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
        if (mediaSource == MediaSource.TIKTOK) {
            this.binding.icon.setImageResource(R.drawable.ic_tiktok);
            this.binding.text.setText(R.string.tiktok);
        } else if (mediaSource == MediaSource.INSTAGRAM) {
            this.binding.icon.setImageResource(R.drawable.ic_instagram);
            this.binding.text.setText(R.string.instagram);
        } else if (mediaSource == MediaSource.FACEBOOK) {
            this.binding.icon.setImageResource(R.drawable.ic_facebook);
            this.binding.text.setText(R.string.facebook);
        } else if (mediaSource == MediaSource.TWITTER) {
            this.binding.icon.setImageResource(R.drawable.ic_twitter);
            this.binding.text.setText(R.string.twitter);
        }
    }
}
