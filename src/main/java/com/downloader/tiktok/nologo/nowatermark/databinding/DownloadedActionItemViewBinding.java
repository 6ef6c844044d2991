/*
 * Binds the action row shown for a downloaded item, giving typed access to its four buttons:
 * download-other, play, redownload and share. inflate puts the layout's views into the supplied
 * parent and binds that parent. bind checks the four ids in a fixed order, stops at the first one
 * absent and throws with its resource name.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.downloaded_action_item_view, written in the shape of a generated one. */
public final class DownloadedActionItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView downloadOtherVideoButton;

    @NonNull
    public final AppCompatTextView playButton;

    @NonNull
    public final TextView redownload;

    @NonNull
    public final AppCompatTextView shareButton;

    public DownloadedActionItemViewBinding(@NonNull View rootView, @NonNull TextView downloadOtherVideoButton, @NonNull AppCompatTextView playButton, @NonNull TextView redownload, @NonNull AppCompatTextView shareButton) {
        this.rootView = rootView;
        this.downloadOtherVideoButton = downloadOtherVideoButton;
        this.playButton = playButton;
        this.redownload = redownload;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadedActionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching to parent makes parent the root view that bind searches and that getRoot later
        // returns. A null parent is therefore not allowed here.
        inflater.inflate(R.layout.downloaded_action_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static DownloadedActionItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in declaration order. If both play_button and share_button were missing,
            // the exception would name play_button, because the chain breaks at the first null.
            id = R.id.download_other_video_button;
            TextView downloadOtherVideoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadOtherVideoButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            AppCompatTextView playButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.redownload;
            TextView redownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (redownload == null) {
                break missingId;
            }

            id = R.id.share_button;
            AppCompatTextView shareButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // This is reached only when all four lookups succeeded, so every field of the returned
            // binding is non-null.
            return new DownloadedActionItemViewBinding(rootView, downloadOtherVideoButton, playButton, redownload, shareButton);
        }
        // id still holds the last id tried, which is the missing one. getResourceName converts it
        // to the package:type/entry form used in the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
