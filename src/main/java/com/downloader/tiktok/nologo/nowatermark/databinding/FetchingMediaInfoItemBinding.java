/*
 * Binds the row shown while media info is being fetched: close icon, divider, download URL text,
 * error text, progress label, ProgressBar, and the report and retry buttons. It has a single
 * inflate, which places the layout into an existing parent and binds that parent, so the parent is
 * what getRoot returns. bind checks eight ids in sequence and throws on the first absent one.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.downloading_media_info_item_view, written in the shape of a generated one. */
public final class FetchingMediaInfoItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView downloadUrl;

    @NonNull
    public final TextView errorInfo;

    @NonNull
    public final TextView labelProgressBar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView reportButton;

    @NonNull
    public final AppCompatTextView retryButton;

    public FetchingMediaInfoItemBinding(@NonNull View rootView, @NonNull ImageView close, @NonNull View divider, @NonNull TextView downloadUrl, @NonNull TextView errorInfo, @NonNull TextView labelProgressBar, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView reportButton, @NonNull AppCompatTextView retryButton) {
        this.rootView = rootView;
        this.close = close;
        this.divider = divider;
        this.downloadUrl = downloadUrl;
        this.errorInfo = errorInfo;
        this.labelProgressBar = labelProgressBar;
        this.progressBar = progressBar;
        this.reportButton = reportButton;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FetchingMediaInfoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be non-null because it is both the attach target and the root given to bind
        // in the next line.
        inflater.inflate(R.layout.downloading_media_info_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static FetchingMediaInfoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is kept as a plain View with no cast, so any view type carrying that id
            // passes this check.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.download_url;
            TextView downloadUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadUrl == null) {
                break missingId;
            }

            id = R.id.error_info;
            TextView errorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorInfo == null) {
                break missingId;
            }

            id = R.id.label_progress_bar;
            TextView labelProgressBar = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelProgressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.report_button;
            AppCompatTextView reportButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            // retry_button is checked last, so the error names it only when the seven earlier ids
            // were all found.
            id = R.id.retry_button;
            AppCompatTextView retryButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            // All eight references are non-null at this point. A new required view needs its own
            // lookup above this return so that the break logic covers it.
            return new FetchingMediaInfoItemBinding(rootView, close, divider, downloadUrl, errorInfo, labelProgressBar, progressBar, reportButton, retryButton);
        }
        // getResourceName resolves the failed id through the root's Resources, so the message
        // shows the resource name rather than the raw integer.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
