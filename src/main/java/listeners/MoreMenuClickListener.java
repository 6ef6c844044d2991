/*
 * Epoxy model click listener built per row with the controller and that row's media, forwarding
 * each click to the controller's static dispatch.
 */
package listeners;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;

import downloads.ui.DownloadedMediaInfoItemView;
import downloads.ui.DownloadedMediaInfoItemViewModel;

/**
 * Click on a row's "more" icon: hands the row's media and the clicked view to the controller.
 */
public final class MoreMenuClickListener implements OnModelClickListener<DownloadedMediaInfoItemViewModel, DownloadedMediaInfoItemView> {
    public final DownloadedMediasEpoxyController controller;
    /**
     * Captured when the listener is made, so a click reports the media the row was bound with.
     */
    public final Media media;

    public MoreMenuClickListener(DownloadedMediasEpoxyController controller, Media media) {
        this.controller = controller;
        this.media = media;
    }

    @Override
    public final void onClick(DownloadedMediaInfoItemViewModel model, DownloadedMediaInfoItemView itemView, View clickedView, int position) {
        // Passes on the bound model, its item view, the clicked child view and the adapter
        // position unchanged.
        DownloadedMediasEpoxyController.dispatchMediaMoreClick(this.controller, this.media, model, itemView, clickedView, position);
    }
}
