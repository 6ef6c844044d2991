/*
 * Binds the quality label and download button of one video-quality choice. bind looks up
 * download_button and then quality, and throws with the first missing id's name. inflate attaches
 * the layout to a parent and binds the parent.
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

/** View binding of R.layout.video_quality_item_view, written in the shape of a generated one. */
public final class VideoQualityItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The id name matches the player screen's download button, but each bind searches only under
     * its own root, so the two do not clash.
     */
    @NonNull
    public final TextView downloadButton;

    @NonNull
    public final TextView quality;

    public VideoQualityItemBinding(@NonNull View rootView, @NonNull TextView downloadButton, @NonNull TextView quality) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.quality = quality;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoQualityItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Because the layout is attached during inflate, bind must search parent, the only view
        // this call returns.
        inflater.inflate(R.layout.video_quality_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoQualityItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.download_button;
            TextView downloadButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.quality;
            TextView quality = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quality == null) {
                break missingId;
            }

            return new VideoQualityItemBinding(rootView, downloadButton, quality);
        }
        // For example, when quality is absent, id equals R.id.quality here and the message ends
        // with its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
