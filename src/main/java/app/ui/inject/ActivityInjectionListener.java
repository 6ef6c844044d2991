/*
 * Runs member injection for an activity once its context becomes available, using the activity's
 * flag so repeated callbacks inject only once.
 */
package app.ui.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.video.downloader.snapx.ui.recommendation.RecommendationActivity;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later callback for the same activity skips
        // injection.
        if (!this.activity.injected) {
            this.activity.injected = true;
            Injector injector = (Injector) this.activity.generatedComponent();
            RecommendationActivity recommendationActivity = (RecommendationActivity) this.activity;
            injector.inject();
        }
    }
}
