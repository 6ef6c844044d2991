/*
 * Exposes the download-or-upgrade dialog layout as typed references: the root LinearLayout twice,
 * as rootView and as container, plus the two option rows. Both inflate overloads end in bind. bind
 * looks up each required child in order and either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.dialog_fragment_download_or_upgrade, written in the shape of a generated one. */
public final class DownloadOrUpgradeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout downloadVideoAndViewAds;

    @NonNull
    public final LinearLayout upgradePro;

    public DownloadOrUpgradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout downloadVideoAndViewAds, @NonNull LinearLayout upgradePro) {
        this.rootView = rootView;
        this.container = container;
        this.downloadVideoAndViewAds = downloadVideoAndViewAds;
        this.upgradePro = upgradePro;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadOrUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadOrUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for
        // parent without adding the view. Adding is done explicitly below, and only when
        // requested; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_fragment_download_or_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadOrUpgradeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup assigns id first, so after a break id identifies exactly which required
            // view was missing. With both rows absent, the message names
            // download_video_and_view_ads.
            id = R.id.download_video_and_view_ads;
            LinearLayout downloadVideoAndViewAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (downloadVideoAndViewAds == null) {
                break missingId;
            }

            id = R.id.upgrade_pro;
            LinearLayout upgradePro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (upgradePro == null) {
                break missingId;
            }

            // container is the same object as the root. The root view must be a LinearLayout, or
            // this cast throws ClassCastException instead of the missing-view error.
            LinearLayout container = (LinearLayout) rootView;
            return new DownloadOrUpgradeBinding((LinearLayout) rootView, container, downloadVideoAndViewAds, upgradePro);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
