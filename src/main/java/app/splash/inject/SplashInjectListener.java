/*
 * Context-available callback that performs one-time injection for an InjectableActivity.
 */
package app.splash.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.video.downloader.snapx.ui.splash.SplashScreenActivity;

public final class SplashInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public SplashInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Inject only once, the first time the context becomes available.
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback never injects again, even if
            // this one throws.
            activity.injected = true;
                // The component must implement SplashActivityInjector and the activity must be a
                // SplashScreenActivity, or a cast throws ClassCastException.
                SplashActivityInjector injector = (SplashActivityInjector) activity.generatedComponent();
                injector.injectSplashActivity((SplashScreenActivity) activity);
        }
    }
}
