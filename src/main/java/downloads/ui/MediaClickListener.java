package downloads.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;

/**
 * Sends a row tap to the controller's click handler along with this item's media and the view
 * that was tapped.
 */
public final class MediaClickListener implements View.OnClickListener {
    @NonNull
    public final DownloadedMediasEpoxyController controller;
    @NonNull
    public final Media media;

    public MediaClickListener(@NonNull DownloadedMediasEpoxyController downloadedMediasEpoxyController,
                              @NonNull Media media) {
        this.controller = downloadedMediasEpoxyController;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        DownloadedMediasEpoxyController.dispatchMediaClick(this.controller, this.media, view);
    }
}
