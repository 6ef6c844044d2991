/*
 * On click, takes the entry at index from the app's media source list and passes it to the view's
 * onTabClickListener. It does nothing when that listener is null. index must be a valid position
 * in that list.
 */
package app.ui.download;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.video.downloader.snapx.domain.model.MediaSource;

public final class SourceClickListener implements View.OnClickListener {
    public final InputDownloadView inputDownloadView;
    public final int index;

    public SourceClickListener(InputDownloadView inputDownloadView, int index) {
        this.inputDownloadView = inputDownloadView;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        Function1<? super MediaSource, Unit> listener = inputDownloadView.onTabClickListener;
        if (listener != null) {
            listener.invoke(MediaSource.Companion.getMediaSourcesForApp().get(index));
        }
    }
}
