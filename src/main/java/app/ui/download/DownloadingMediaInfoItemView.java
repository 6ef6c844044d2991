/*
 * Custom ConstraintLayout that inflates the media info row, checks that each required child view
 * exists and keeps them in a binding. It also holds the row's state and three click listeners in
 * public fields. A model sets the state and listeners, then reads the binding and those fields to
 * decide what is shown. Nothing in this class attaches the listeners to any button.
 */
package app.ui.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.actions.MediaItemUiState;
import com.downloader.tiktok.nologo.nowatermark.R;
import com.downloader.tiktok.nologo.nowatermark.databinding.FetchingMediaInfoItemBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.UninitializedPropertyAccessException;

public final class DownloadingMediaInfoItemView extends ConstraintLayout {

    /**
     * Assigned only in the constructor and never null afterwards, because a missing child throws
     * before construction finishes.
     */
    public final FetchingMediaInfoItemBinding binding;

    /**
     * Starts null; getMediaItemUiState refuses to return it until it has been set.
     */
    public MediaItemUiState mediaItemUiState;

    public OnClickListener retryClickListener = null;

    public OnClickListener reportClickListener = null;

    public OnClickListener closeClickListener = null;


    public DownloadingMediaInfoItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as root attaches the children to this view, so the lookups below
        // search inside it.
        LayoutInflater.from(context).inflate(R.layout.downloading_media_info_item_view, this);

        // i always holds the id of the latest lookup, and each lookup runs only if the previous
        // one found its view. When one fails, the throw below names that id; a layout without
        // retry_button, for example, fails with the resource name of R.id.retry_button.
        int i = R.id.close;
        ImageView close = (ImageView) ViewBindings.findChildViewById(this, i);
        if (close != null) {
            i = R.id.divider;
            View divider = ViewBindings.findChildViewById(this, i);
            if (divider != null) {
                i = R.id.download_url;
                TextView downloadUrl = (TextView) ViewBindings.findChildViewById(this, i);
                if (downloadUrl != null) {
                    i = R.id.error_info;
                    TextView errorInfo = (TextView) ViewBindings.findChildViewById(this, i);
                    if (errorInfo != null) {
                        i = R.id.label_progress_bar;
                        TextView labelProgressBar = (TextView) ViewBindings.findChildViewById(this, i);
                        if (labelProgressBar != null) {
                            i = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(this, i);
                            if (progressBar != null) {
                                i = R.id.progress_bar_layout;
                                ConstraintLayout progressBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(this, i);
                                if (progressBarLayout != null) {
                                    i = R.id.report_button;
                                    AppCompatTextView reportButton = (AppCompatTextView) ViewBindings.findChildViewById(this, i);
                                    if (reportButton != null) {
                                        i = R.id.retry_button;
                                        AppCompatTextView retryButton = (AppCompatTextView) ViewBindings.findChildViewById(this, i);
                                        if (retryButton != null) {
                                            // Only this path returns normally; any null lookup
                                            // falls through to the throw.
                                            binding = new FetchingMediaInfoItemBinding(this, close, divider, downloadUrl, errorInfo, labelProgressBar, progressBar, reportButton, retryButton);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }


    @Nullable
    public final OnClickListener getCloseClickListener() {
        return closeClickListener;
    }


    @NonNull
    public final MediaItemUiState getMediaItemUiState() {
        // Behaves like a late-initialized property: reading before setMediaItemUiState throws
        // UninitializedPropertyAccessException instead of returning null.
        if (mediaItemUiState == null) {
            throw new UninitializedPropertyAccessException("lateinit property mediaItemUiState has not been initialized");
        } else {
            return mediaItemUiState;
        }
    }


    @Nullable
    public final OnClickListener getReportClickListener() {
        return reportClickListener;
    }


    @Nullable
    public final OnClickListener getRetryClickListener() {
        return retryClickListener;
    }


    public final void setCloseClickListener(@Nullable OnClickListener value) {
        closeClickListener = value;
    }


    public final void setMediaItemUiState(@NonNull MediaItemUiState value) {
        mediaItemUiState = value;
    }


    public final void setReportClickListener(@Nullable OnClickListener value) {
        reportClickListener = value;
    }


    public final void setRetryClickListener(@Nullable OnClickListener value) {
        retryClickListener = value;
    }
}
