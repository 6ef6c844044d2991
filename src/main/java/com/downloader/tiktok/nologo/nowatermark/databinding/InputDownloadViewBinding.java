/*
 * Collects the download input layout's URL input, loading indicator, paste control and four tab
 * texts into one object. The layout is inflated into the caller's parent, and that parent becomes
 * the binding root, so these views live directly in the caller's hierarchy. bind resolves seven
 * ids in a fixed sequence and never builds a partial binding: any missing view ends in an
 * exception instead of a null field.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.ProgressView;

/** View binding of R.layout.input_download_view, written in the shape of a generated one. */
public final class InputDownloadViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText downloadUrlInput;

    @NonNull
    public final ProgressView loadingProgress;

    @NonNull
    public final TextView pasteButton;

    @NonNull
    public final TextView tab1;

    @NonNull
    public final TextView tab2;

    @NonNull
    public final TextView tab3;

    @NonNull
    public final TextView tab4;

    public InputDownloadViewBinding(@NonNull View rootView, @NonNull EditText downloadUrlInput, @NonNull ProgressView loadingProgress, @NonNull TextView pasteButton, @NonNull TextView tab1, @NonNull TextView tab2, @NonNull TextView tab3, @NonNull TextView tab4) {
        this.rootView = rootView;
        this.downloadUrlInput = downloadUrlInput;
        this.loadingProgress = loadingProgress;
        this.pasteButton = pasteButton;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDownloadViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Attaching here matters because bind searches parent. If the views were not attached,
        // they would not be in parent and every lookup would fail.
        inflater.inflate(R.layout.input_download_view, parent);
        return bind(parent);
    }

    @NonNull
    public static InputDownloadViewBinding bind(@NonNull View rootView) {
        int id;
        // The field downloadUrlInput comes from R.id.download_url, so the field name and the id
        // differ. Lookups go download_url, loading_progress, paste_button, then tab1 to tab4, and
        // id is reassigned before each one. So if tab3 is absent, tab3 is the id that reaches the
        // error path.
        missingId: {
            id = R.id.download_url;
            EditText downloadUrlInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (downloadUrlInput == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressView loadingProgress = (ProgressView) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.paste_button;
            TextView pasteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (pasteButton == null) {
                break missingId;
            }

            id = R.id.tab1;
            TextView tab1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab2;
            TextView tab2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab3;
            TextView tab3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab4;
            TextView tab4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }

            return new InputDownloadViewBinding(rootView, downloadUrlInput, loadingProgress, pasteButton, tab1, tab2, tab3, tab4);
        }
        // This is reached only by a break from the block above. getResourceName turns the numeric
        // id back into its package:type/entry name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
