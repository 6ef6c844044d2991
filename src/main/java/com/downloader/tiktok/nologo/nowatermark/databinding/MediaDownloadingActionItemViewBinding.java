/*
 * Ties together the controls of the downloading action item: cancel and pause texts, the progress
 * bar and its title, a divider and a downloaded-items count. inflate merges the layout into the
 * supplied parent and binds that parent, so the binding's root is the caller's own view group.
 * bind looks up six ids one after another. It either returns a binding with all of them set or
 * throws a NullPointerException naming the first missing id, so no field is ever null.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.media_downloading_action_item_view, written in the shape of a generated one. */
public final class MediaDownloadingActionItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final TextView downloadProgressTitle;

    @NonNull
    public final View downloadingButtonDivider;

    @NonNull
    public final TextView numberDownloadedItem;

    @NonNull
    public final TextView pauseButton;

    public MediaDownloadingActionItemViewBinding(@NonNull View rootView, @NonNull TextView cancelButton, @NonNull ProgressBar downloadProgress, @NonNull TextView downloadProgressTitle, @NonNull View downloadingButtonDivider, @NonNull TextView numberDownloadedItem, @NonNull TextView pauseButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.downloadProgress = downloadProgress;
        this.downloadProgressTitle = downloadProgressTitle;
        this.downloadingButtonDivider = downloadingButtonDivider;
        this.numberDownloadedItem = numberDownloadedItem;
        this.pauseButton = pauseButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaDownloadingActionItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // inflate with a parent and no flag attaches the layout to parent. The view it returns is
        // dropped because bind works on parent.
        inflater.inflate(R.layout.media_downloading_action_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static MediaDownloadingActionItemViewBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so the error path after the block knows which
        // view was missing. For example, if cancel_button, download_progress and
        // download_progress_title are found but downloading_button_divider is not, the message
        // names downloading_button_divider. The two ids after it are never searched.
        missingId: {
            id = R.id.cancel_button;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.download_progress;
            ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.download_progress_title;
            TextView downloadProgressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressTitle == null) {
                break missingId;
            }

            id = R.id.downloading_button_divider;
            // The divider is taken as a plain View with no cast, so any view type under that id is
            // accepted.
            View downloadingButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (downloadingButtonDivider == null) {
                break missingId;
            }

            id = R.id.number_downloaded_item;
            TextView numberDownloadedItem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (numberDownloadedItem == null) {
                break missingId;
            }

            id = R.id.pause_button;
            TextView pauseButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            return new MediaDownloadingActionItemViewBinding(rootView, cancelButton, downloadProgress, downloadProgressTitle, downloadingButtonDivider, numberDownloadedItem, pauseButton);
        }
        // This line is reached only by a break from the block above; a successful run returns
        // earlier.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
