/*
 * Performs member injection for a menu activity the first time a context becomes available, using
 * the host's generated component and its shared injected flag.
 */
package app.menu.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.video.downloader.snapx.ui.menu.MenuActivity;

// Injects the menu activity once, as soon as its context becomes available.
public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity host;

    public ActivityInjector(InjectableActivity injectableActivity) {
        host = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = host;
        // The flag is set before inject, so later context callbacks on the same activity skip
        // injection. The host must be a MenuActivity, or the cast below throws.
        if (!activity.injected) {
            activity.injected = true;
            ((MenuActivityInjectable) activity.generatedComponent()).inject((MenuActivity) activity);
        }
    }
}
