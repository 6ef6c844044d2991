/*
 * Shows one row for an active download. It inflates a layout with a cancel button, a progress bar,
 * a progress title, a divider, a downloaded-count label and a pause button, and keeps the row's
 * state in plain fields. The setters store values without touching any widget.
 * MediaDownloadingActionItemViewModel writes these fields in bind and then renders them onto the
 * binding views in handlePostBind.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.tiktok.nologo.nowatermark.R;

import com.downloader.tiktok.nologo.nowatermark.databinding.MediaDownloadingActionItemViewBinding;
import app.home.actions.MediaItemUiState;
import androidx.viewbinding.ViewBindings;

public final class MediaDownloadingActionItemView extends ConstraintLayout {

    /**
     * Holds the six child views and is set only when every required lookup in the constructor
     * succeeds.
     */
    public final MediaDownloadingActionItemViewBinding binding;


    /**
     * Installed on the pause button during post-bind; null leaves the button without a handler.
     */
    public View.OnClickListener pauseButtonClickListener;

    public View.OnClickListener cancelButtonClickListener;

    /**
     * Chooses between the paused and downloading texts, icon and color when the row is rendered.
     */
    public boolean paused;

    /**
     * Percent value used both for the progress bar and in the title; 42 gives Downloading: 42%.
     */
    public int progress;

    /**
     * Drives the count label, which is shown only when this exceeds 1; with 3 in total and 1
     * downloaded it reads 1/3.
     */
    public int totalItemCount;

    public int downloadedItemCount;

    public MediaItemUiState mediaItemUiState;

    public MediaDownloadingActionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.media_downloading_action_item_view, this);
        // id tracks the view being looked up so the failure message names the first missing child;
        // the lookups stop at that point.
        int id = R.id.cancel_button;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(this, R.id.cancel_button);
        if (cancelButton != null) {
            id = R.id.download_progress;
            ProgressBar downloadProgress = (ProgressBar) ViewBindings.findChildViewById(this, R.id.download_progress);
            if (downloadProgress != null) {
                id = R.id.download_progress_title;
                TextView downloadProgressTitle = (TextView) ViewBindings.findChildViewById(this,
                        R.id.download_progress_title);
                if (downloadProgressTitle != null) {
                    id = R.id.downloading_button_divider;
                    View downloadingButtonDivider = ViewBindings.findChildViewById(this,
                            R.id.downloading_button_divider);
                    if (downloadingButtonDivider != null) {
                        id = R.id.number_downloaded_item;
                        TextView numberDownloadedItem = (TextView) ViewBindings.findChildViewById(this,
                                R.id.number_downloaded_item);
                        if (numberDownloadedItem != null) {
                            id = R.id.pause_button;
                            TextView pauseButton = (TextView) ViewBindings.findChildViewById(this, R.id.pause_button);
                            if (pauseButton != null) {
                                binding = new MediaDownloadingActionItemViewBinding(this, cancelButton,
                                        downloadProgress, downloadProgressTitle, downloadingButtonDivider,
                                        numberDownloadedItem, pauseButton);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }

    public final int getProgress() {
        return progress;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final MediaItemUiState getMediaItemUiState() {
        return mediaItemUiState;
    }

    public final View.OnClickListener getPauseButtonClickListener() {
        return pauseButtonClickListener;
    }

    public final void setPauseButtonClickListener(View.OnClickListener pauseButtonClickListener) {
        this.pauseButtonClickListener = pauseButtonClickListener;
    }

    public final int getTotalItemCount() {
        return totalItemCount;
    }

    public final void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public final int getDownloadedItemCount() {
        return downloadedItemCount;
    }

    public final void setDownloadedItemCount(int downloadedItemCount) {
        this.downloadedItemCount = downloadedItemCount;
    }

    public final void setMediaItemUiState(MediaItemUiState mediaItemUiState) {
        this.mediaItemUiState = mediaItemUiState;
    }

    public final View.OnClickListener getCancelButtonClickListener() {
        return cancelButtonClickListener;
    }

    public final void setCancelButtonClickListener(View.OnClickListener cancelButtonClickListener) {
        this.cancelButtonClickListener = cancelButtonClickListener;
    }
}
