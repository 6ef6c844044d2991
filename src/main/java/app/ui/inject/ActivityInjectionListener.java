package app.ui.inject;

import com.video.downloader.snapx.ui.recommendation.RecommendationActivity;

/**
 * Runs injection once when the activity's listener callback fires.
 */
public final class ActivityInjectionListener implements c.b_2 {
    public final InjectableActivity activity;

    public ActivityInjectionListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // The injected flag keeps a repeated callback from injecting twice.
        if (!this.activity.injected) {
            this.activity.injected = true;
            Injector injector = (Injector) this.activity.c();
            RecommendationActivity recommendationActivity = (RecommendationActivity) this.activity;
            injector.inject();
        }
    }
}
