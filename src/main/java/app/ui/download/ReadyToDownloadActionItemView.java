/*
 * Holds the action row shown for a video ready to download: a plain download button, a
 * download-with-ads row, an upgrade entry, a button for other videos and a spacer. The setters
 * only store flags and listeners in fields. ReadyToDownloadActionItemViewModel writes those fields
 * in bind and reads them back in handlePostBind to set visibility and click listeners on the child
 * views. Nothing in this class reads the fields itself, so calling a setter alone changes nothing
 * on screen.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.downloader.tiktok.nologo.nowatermark.R;

import com.downloader.tiktok.nologo.nowatermark.databinding.ReadyToDownloadActionItemBinding;

public final class ReadyToDownloadActionItemView extends LinearLayout {
    /**
     * Wraps the six children found in the constructor; the model reaches them directly through
     * this field.
     */
    public final ReadyToDownloadActionItemBinding binding;
    public OnClickListener downloadButtonClickListener;
    public OnClickListener downloadOtherVideosClickListener;
    public OnClickListener upgradeClickListener;
    /**
     * The model's handlePostBind reads this together with downloadButtonVisible to choose between
     * the plain button and the download-and-upgrade row.
     */
    public boolean pro;
    /**
     * When false, the model hides both download choices and shows extraSpace instead.
     */
    public boolean downloadButtonVisible;
    public boolean downloadOtherVideoButtonVisible;

    public ReadyToDownloadActionItemView(Context ctx) {
        super(ctx, null);
        final LayoutInflater inflater = LayoutInflater.from(ctx);
        // Inflated with this as the root, so the children looked up below are descendants of this
        // layout.
        final View view = inflater.inflate(R.layout.ready_to_download_action_item_view, this);
        // id tracks the lookup in progress, so the exception reports the first missing child.
        int id = R.id.download_and_upgrade_action;
        LinearLayout downloadAndUpgradeAction = (LinearLayout) ViewBindings.findChildViewById(this, R.id.download_and_upgrade_action);
        if (downloadAndUpgradeAction != null) {
            id = R.id.download_other_video_button;
            TextView downloadOtherVideoButton = (TextView) ViewBindings.findChildViewById(this, R.id.download_other_video_button);
            if (downloadOtherVideoButton != null) {
                id = R.id.download_video_and_view_ads;
                LinearLayout downloadVideoAndViewAds = (LinearLayout) ViewBindings.findChildViewById(this, R.id.download_video_and_view_ads);
                if (downloadVideoAndViewAds != null) {
                    id = R.id.download_video_button;
                    TextView downloadVideoButton = (TextView) ViewBindings.findChildViewById(this, R.id.download_video_button);
                    if (downloadVideoButton != null) {
                        id = R.id.extra_space;
                        Space extraSpace = (Space) ViewBindings.findChildViewById(this, R.id.extra_space);
                        if (extraSpace != null) {
                            id = R.id.upgrade_pro;
                            LinearLayout upgradePro = (LinearLayout) ViewBindings.findChildViewById(this, R.id.upgrade_pro);
                            if (upgradePro != null) {
                                this.binding = new ReadyToDownloadActionItemBinding(this, downloadAndUpgradeAction, downloadOtherVideoButton, downloadVideoAndViewAds, downloadVideoButton, extraSpace, upgradePro);
                                // 1 is LinearLayout.VERTICAL, which stacks the inflated children
                                // from top to bottom.
                                this.setOrientation(1);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final OnClickListener getDownloadButtonClickListener() {
        return this.downloadButtonClickListener;
    }

    public final OnClickListener getDownloadOtherVideosClickListener() {
        return this.downloadOtherVideosClickListener;
    }

    public final OnClickListener getUpgradeClickListener() {
        return this.upgradeClickListener;
    }

    /**
     * Only stored here; the model attaches this listener to both the plain button and the
     * download-with-ads row.
     */
    public final void setDownloadButtonClickListener(OnClickListener listener) {
        this.downloadButtonClickListener = listener;
    }

    /**
     * Stored for the model's handlePostBind, which also uses it to decide whether extraSpace
     * shows.
     */
    public final void setDownloadButtonVisible(boolean visible) {
        this.downloadButtonVisible = visible;
    }

    public final void setDownloadOtherVideoButtonVisible(boolean visible) {
        this.downloadOtherVideoButtonVisible = visible;
    }

    public final void setDownloadOtherVideosClickListener(OnClickListener listener) {
        this.downloadOtherVideosClickListener = listener;
    }

    public final void setPro(boolean pro) {
        this.pro = pro;
    }

    public final void setUpgradeClickListener(OnClickListener listener) {
        this.upgradeClickListener = listener;
    }
}
