/*
 * Declares one method that receives a DownloadedVideosFragment to inject.
 */
package downloads.ui;

import com.video.downloader.snapx.ui.download.DownloadedVideosFragment;

public interface FragmentInjector {
    void inject(DownloadedVideosFragment downloadedVideosFragment);
}
