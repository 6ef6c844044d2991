package app.ui.download;

import android.view.View;

import callback.MediaSourceListener;
import com.video.downloader.snapx.domain.model.MediaSource;

/**
 * Click handler for one entry of the source list; index picks the source to report.
 */
public final class SourceClickListener implements View.OnClickListener {
    public final InputDownloadView inputDownloadView;
    public final int index;

    public SourceClickListener(InputDownloadView inputDownloadView, int index) {
        this.inputDownloadView = inputDownloadView;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        MediaSourceListener listener = inputDownloadView.mediaSourceListener;
        // Does nothing if no listener is attached; get throws if index is outside the source list.
        if (listener != null) {
            listener.onSourceSelected(MediaSource.Companion.getSources().get(index));
        }
    }
}
