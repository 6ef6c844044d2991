/*
 * Custom layout that inflates four action buttons (play, share, redownload, download other video)
 * into itself and collects them in a view binding. The constructor looks each button up in a fixed
 * order and throws if any is absent, so a constructed view always has a complete binding. The
 * setters and getters only store and read the listener and visibility fields; nothing in this
 * class attaches them to the buttons.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.downloader.tiktok.nologo.nowatermark.R;

import androidx.viewbinding.ViewBindings;

import com.downloader.tiktok.nologo.nowatermark.databinding.DownloadedActionItemViewBinding;

public final class DownloadedActionView extends ConstraintLayout {
    public View.OnClickListener playButtonClickListener;
    public View.OnClickListener shareButtonClickListener;
    public View.OnClickListener downloadOtherVideoClickListener;
    public View.OnClickListener redownloadClickListener;
    /**
     * Both flags default to false and are only recorded here; no button visibility changes in this
     * class.
     */
    public boolean downloadOtherVideoButtonVisible;
    public boolean reDownloadButtonVisible;
    public final DownloadedActionItemViewBinding binding;

    public DownloadedActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate attaches the layout to this view, so the buttons become
        // children that findChildViewById can locate below.
        LayoutInflater.from(context).inflate(R.layout.downloaded_action_item_view, this);
        // missingId is moved forward just before each lookup, so when one returns null it already
        // names that view; for example, a missing play button falls through with missingId equal
        // to R.id.play_button.
        int missingId = R.id.download_other_video_button;
        TextView downloadOtherVideoButton = (TextView) ViewBindings.findChildViewById(this,
                R.id.download_other_video_button);
        if (downloadOtherVideoButton != null) {
            missingId = R.id.play_button;
            AppCompatTextView playButton = (AppCompatTextView) ViewBindings.findChildViewById(this, R.id.play_button);
            if (playButton != null) {
                missingId = R.id.redownload;
                TextView redownload = (TextView) ViewBindings.findChildViewById(this, R.id.redownload);
                if (redownload != null) {
                    missingId = R.id.share_button;
                    AppCompatTextView shareButton = (AppCompatTextView) ViewBindings.findChildViewById(this,
                            R.id.share_button);
                    if (shareButton != null) {
                        // The final binding is assigned only on this path; every other path
                        // reaches the throw below, so no instance exists without it.
                        binding = new DownloadedActionItemViewBinding(this, downloadOtherVideoButton, playButton,
                                redownload, shareButton);
                        return;
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the exception message names the absent
        // view.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final View.OnClickListener getDownloadOtherVideoClickListener() {
        return downloadOtherVideoClickListener;
    }

    public final View.OnClickListener getPlayButtonClickListener() {
        return playButtonClickListener;
    }

    public final View.OnClickListener getRedownloadClickListener() {
        return redownloadClickListener;
    }

    public final View.OnClickListener getShareButtonClickListener() {
        return shareButtonClickListener;
    }

    /**
     * Only stores the flag; callers must apply it to the button themselves.
     */
    public final void setDownloadOtherVideoButtonVisible(boolean visible) {
        downloadOtherVideoButtonVisible = visible;
    }

    public final void setDownloadOtherVideoClickListener(View.OnClickListener listener) {
        downloadOtherVideoClickListener = listener;
    }

    public final void setPlayButtonClickListener(View.OnClickListener listener) {
        playButtonClickListener = listener;
    }

    public final void setReDownloadButtonVisible(boolean visible) {
        reDownloadButtonVisible = visible;
    }

    public final void setRedownloadClickListener(View.OnClickListener listener) {
        redownloadClickListener = listener;
    }

    public final void setShareButtonClickListener(View.OnClickListener listener) {
        shareButtonClickListener = listener;
    }
}
