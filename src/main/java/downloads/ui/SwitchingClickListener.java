package downloads.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.menu.MenuActivity;

import app.common.lifecycle.ShareUtils;

import java.util.List;

/**
 * One listener class for two actions chosen by type: 0 is delete-all on a fragment, and any other
 * value sends a feedback mail from the menu activity. The target must match the type, or the cast fails.
 */
public final class SwitchingClickListener implements View.OnClickListener {
    public final int type;
    @NonNull
    public final Object target;

    public SwitchingClickListener(int i, @NonNull Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DownloadedVideosFragment fragment = (DownloadedVideosFragment) this.target;
                List<Media> list = ((DownloadedMediasUiState) fragment.getViewModel().getUiState().getValue()).medias;
                // The confirmation appears only when the list is non-null and has items; otherwise
                // the tap does nothing.
                if ((list == null || list.isEmpty() ? 1 : 0) == 0) {
                    new DeleteMediasDialog(fragment.requireContext(), new DeleteAllMediasAction(fragment)).show();
                    return;
                }
                return;
            default:
                MenuActivity activity = (MenuActivity) this.target;
                ShareUtils.sendFeedbackEmail(activity, null);
                return;
        }
    }
}
