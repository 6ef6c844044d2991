/*
 * Wraps the download guide item's view tree so callers get its one DownloadGuidelineView as a
 * typed field instead of looking it up by id. inflate puts the layout's views straight into the
 * given parent and hands that parent to bind. bind is the only path that builds an instance, and
 * it throws when the required child is absent.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.ui.customview.DownloadGuidelineView;

/** View binding of R.layout.download_guide_item_view, written in the shape of a generated one. */
public final class DownloadGuideItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final DownloadGuidelineView guideView;

    public DownloadGuideItemViewBinding(@NonNull View rootView, @NonNull DownloadGuidelineView guideView) {
        this.rootView = rootView;
        this.guideView = guideView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadGuideItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The views are attached directly under parent, which is why the next line binds parent
        // itself as the root rather than a returned child view. parent must therefore be non-null.
        inflater.inflate(R.layout.download_guide_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static DownloadGuideItemViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before the lookup so that, after a break, it still names the view
            // that was not found.
            id = R.id.guideView;
            DownloadGuidelineView guideView = (DownloadGuidelineView) ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            return new DownloadGuideItemViewBinding(rootView, guideView);
        }
        // This is reached only through the break. getResourceName turns the failed id into its
        // package:type/entry resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
