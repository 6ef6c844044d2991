/*
 * Handles a choice from one media item's popup menu, for the media captured at construction.
 * Delete opens a confirmation dialog that runs DeleteMediaAction. Play opens the media viewer with
 * the item's paths. Share sends the item's files along with a link read from remote config, and
 * then logs an analytics event. Every menu item, matched or not, is reported as handled.
 */
package downloads.ui;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.downloader.tiktok.nologo.nowatermark.R;
import com.video.downloader.snapx.domain.model.Media;
import com.video.downloader.snapx.ui.MainActivity;
import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;
import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

import analytics.AnalyticsTracker;
import app.common.lifecycle.ConfirmDialog;
import app.common.lifecycle.ShareUtils;
import app.remoteconfig.RemoteConfigReader;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.List;

import kotlin.collections.EmptyList;

public final class MediaMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadedVideosFragment fragment;
    public final Media media;

    public MediaMenuItemClickListener(DownloadedVideosFragment downloadedVideosFragment,
                                      Media media) {
        this.fragment = downloadedVideosFragment;
        this.media = media;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadedVideosFragment fragment = this.fragment;
        Media media = this.media;
        int itemId = menuItem.getItemId();
        // IDs are checked in the order delete, play, share. Any other ID falls through and does
        // nothing.
        if (itemId != R.id.delete) {
            if (itemId != R.id.play) {
                if (itemId == R.id.share) {
                    Context context = fragment.getContext();
                    // With no context, the share is skipped, but the analytics event below is
                    // still logged.
                    if (context != null) {
                        List<String> mediaPaths = media.getMediaPaths();
                        // A null path list becomes an empty list, so shareFiles always gets a
                        // list.
                        List list = mediaPaths == null ? EmptyList.INSTANCE : mediaPaths;
                        // Null check on the remote config source; the link itself comes from the
                        // static reader.
                        fragment.getViewModel().getRemoteConfigDataSource().getClass();
                        String linkShareApps = RemoteConfigReader.getLinkShareApps();
                        // The cast works only when the fragment's context is a Hilt
                        // FragmentContextWrapper; any other context throws ClassCastException.
                        ShareUtils.shareFiles((ViewComponentManager.FragmentContextWrapper) context, list, linkShareApps);
                    }
                    AnalyticsTracker.INSTANCE.logEvent("click_share_video_downloaded");
                }
            } else {
                androidx.activity.result.ActivityResultLauncher launcher = ((MainActivity) fragment.requireActivity()).getActivityResultLauncher();
                Context context = fragment.requireContext();
                List<String> mediaPaths2 = media.getMediaPaths();
                // requireActivity and requireContext throw if the fragment is detached; null paths
                // are replaced with an empty list.
                MediaViewerActivity.Launcher.INSTANCE.start(launcher, context, mediaPaths2 == null ? EmptyList.INSTANCE : mediaPaths2);
            }
        } else {
            // Uses the single-video title but the same message as the delete-all dialog. The
            // delete runs only when the user confirms.
            ConfirmDialog confirmDialog = new ConfirmDialog(fragment.requireContext(), Integer.valueOf(R.string.dialog_delete_video_title), Integer.valueOf(R.string.confirm_delete_medias_dialog_message), Integer.valueOf(R.string.cw_delete), Integer.valueOf(R.string.cw_cancel), new DeleteMediaAction(fragment, media), null, null, 1920);
            confirmDialog.show();
        }
        // Returning true for every ID marks the click as consumed, including IDs that matched no
        // branch.
        return true;
    }
}
