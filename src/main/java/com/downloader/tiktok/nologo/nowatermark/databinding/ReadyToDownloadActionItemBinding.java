/*
 * Holds typed references to the six views of the ready-to-download action item, so callers need no
 * lookups of their own. bind looks each id up under a root view and builds the holder only when
 * all six are found; otherwise it throws with the missing id's resource name. inflate puts the
 * layout into a parent and then binds against that parent. The fields are final and set once in
 * the constructor, so a binding never changes which views it points at.
 */
package com.downloader.tiktok.nologo.nowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

/** View binding of R.layout.ready_to_download_action_item_view, written in the shape of a generated one. */
public final class ReadyToDownloadActionItemBinding implements ViewBinding {
    /**
     * The view that the lookups in bind ran against; after inflate this is the parent passed in,
     * not a view of the layout itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout downloadAndUpgradeAction;

    @NonNull
    public final TextView downloadOtherVideoButton;

    @NonNull
    public final LinearLayout downloadVideoAndViewAds;

    @NonNull
    public final TextView downloadVideoButton;

    @NonNull
    public final Space extraSpace;

    @NonNull
    public final LinearLayout upgradePro;

    public ReadyToDownloadActionItemBinding(@NonNull View rootView, @NonNull LinearLayout downloadAndUpgradeAction, @NonNull TextView downloadOtherVideoButton, @NonNull LinearLayout downloadVideoAndViewAds, @NonNull TextView downloadVideoButton, @NonNull Space extraSpace, @NonNull LinearLayout upgradePro) {
        this.rootView = rootView;
        this.downloadAndUpgradeAction = downloadAndUpgradeAction;
        this.downloadOtherVideoButton = downloadOtherVideoButton;
        this.downloadVideoAndViewAds = downloadVideoAndViewAds;
        this.downloadVideoButton = downloadVideoButton;
        this.extraSpace = extraSpace;
        this.upgradePro = upgradePro;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadyToDownloadActionItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the inflated views to parent and returns parent, so
        // bind must find every id under the parent.
        inflater.inflate(R.layout.ready_to_download_action_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ReadyToDownloadActionItemBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so the message names the view that failed. For
        // example, if download_video_button is absent, id still equals R.id.download_video_button
        // at the throw.
        int id;
        // Each missing view breaks out of this block; only a full match reaches the return inside
        // it.
        missingId: {
            id = R.id.download_and_upgrade_action;
            LinearLayout downloadAndUpgradeAction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (downloadAndUpgradeAction == null) {
                break missingId;
            }

            id = R.id.download_other_video_button;
            TextView downloadOtherVideoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadOtherVideoButton == null) {
                break missingId;
            }

            id = R.id.download_video_and_view_ads;
            LinearLayout downloadVideoAndViewAds = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (downloadVideoAndViewAds == null) {
                break missingId;
            }

            id = R.id.download_video_button;
            TextView downloadVideoButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (downloadVideoButton == null) {
                break missingId;
            }

            id = R.id.extra_space;
            // A view with this id that is not a Space fails the cast with ClassCastException
            // instead of reaching the missing-view error.
            Space extraSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (extraSpace == null) {
                break missingId;
            }

            id = R.id.upgrade_pro;
            LinearLayout upgradePro = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (upgradePro == null) {
                break missingId;
            }

            return new ReadyToDownloadActionItemBinding(rootView, downloadAndUpgradeAction, downloadOtherVideoButton, downloadVideoAndViewAds, downloadVideoButton, extraSpace, upgradePro);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
