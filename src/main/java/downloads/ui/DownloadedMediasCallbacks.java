package downloads.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.result.d_2;
import androidx.fragment.app.o_2;
import androidx.lifecycle.g0_2;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import collections.EmptyList;

import java.util.List;

/**
 * Controller callbacks for the downloaded list: a row tap opens the viewer, and the "more" button
 * opens a popup menu.
 */
public final class DownloadedMediasCallbacks implements DownloadedMediasEpoxyController.Callbacks {
    public final DownloadedVideosFragment fragment;

    public DownloadedMediasCallbacks(DownloadedVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMediaMoreClick(View view, Media media) {
        DownloadedVideosFragment fragment = this.fragment;
        fragment.getClass();
        PopupMenu popupMenu = new PopupMenu(fragment.g(), view);
        popupMenu.inflate(R.menu.downloaded_videos_popup_menu);
        popupMenu.setOnMenuItemClickListener(new MediaMenuItemClickListener(fragment, media));
        // This helper is called only on API 29 and above, matching the platform's level for this
        // PopupMenu feature.
        if (Build.VERSION.SDK_INT >= 29) {
            g0_2.c(popupMenu);
        }
        popupMenu.show();
    }

    @Override
    public final void onMediaClick(Media media) {
        o_2 fragment = this.fragment;
        d_2 launcher = ((MainActivity) fragment.R()).activityResultLauncher;
        Context context = this.fragment.S();
        List<String> mediaPaths = media.getMediaPaths();
        // Null media paths are passed as an empty list.
        MediaViewerActivity.Companion.launch(launcher, context, mediaPaths == null ? EmptyList.INSTANCE : mediaPaths);
    }
}
