/*
 * Passes row events from the downloaded-media list to the fragment. Tapping a row opens the media
 * viewer with that item's paths. Tapping the row's menu icon shows a popup anchored to the icon,
 * and MediaMenuItemClickListener handles the choices for that same media.
 */
package downloads.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedMediasEpoxyController;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DownloadedMediasCallbacks implements DownloadedMediasEpoxyController.Callbacks {
    public final DownloadedVideosFragment fragment;

    public DownloadedMediasCallbacks(DownloadedVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMediaMoreClick(View view, Media media) {
        DownloadedVideosFragment fragment = this.fragment;
        fragment.getClass();
        // Anchored to the tapped view, so the menu opens next to that row's icon.
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), view);
        popupMenu.inflate(R.menu.downloaded_videos_popup_menu);
        popupMenu.setOnMenuItemClickListener(new MediaMenuItemClickListener(fragment, media));
        // Icons are forced on only on API 29 and above, the platform's level for this PopupMenu
        // feature.
        if (Build.VERSION.SDK_INT >= 29) {
            // setForceShowIcon exists only from API 29, so older devices show the menu without
            // icons.
            popupMenu.setForceShowIcon(true);
        }
        popupMenu.show();
    }

    @Override
    public final void onMediaClick(Media media) {
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment is detached, and the cast fails if the host
        // activity is not MainActivity.
        ActivityResultLauncher launcher = ((MainActivity) fragment.requireActivity()).getActivityResultLauncher();
        Context context = this.fragment.requireContext();
        List<String> mediaPaths = media.getMediaPaths();
        // A null path list becomes an empty list, so the viewer is always given a list.
        MediaViewerActivity.Launcher.INSTANCE.start(launcher, context, mediaPaths == null ? EmptyList.INSTANCE : mediaPaths);
    }
}
