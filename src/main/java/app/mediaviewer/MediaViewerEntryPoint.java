/*
 * Component contract that generatedComponent() is cast to in order to inject a
 * MediaViewerActivity.
 */
package app.mediaviewer;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

public interface MediaViewerEntryPoint {
    void inject(MediaViewerActivity mediaViewerActivity);
}
