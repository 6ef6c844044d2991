/*
 * Context-available listener that performs the one-time dependency injection for a
 * GeneratedComponentActivity.
 */
package app.mediaviewer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.video.downloader.snapx.ui.viewer.MediaViewerActivity;

public final class MediaViewerInjector implements OnContextAvailableListener {
    public final GeneratedComponentActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        GeneratedComponentActivity generatedComponentActivity = this.activity;
        // The flag is set before injecting, so the work runs once per activity instance. The cast
        // below requires the activity to be a MediaViewerActivity and throws ClassCastException
        // otherwise.
        if (!generatedComponentActivity.injected) {
            generatedComponentActivity.injected = true;
            ((MediaViewerEntryPoint) generatedComponentActivity.generatedComponent()).inject((MediaViewerActivity) generatedComponentActivity);
        }
    }

    public MediaViewerInjector(GeneratedComponentActivity generatedComponentActivity) {
        this.activity = generatedComponentActivity;
    }
}
