/*
 * Holds the application component and one retained lifecycle that is created on first use.
 * activityComponentBuilder hands out builders that create an ActivityComponentImpl with this
 * instance as its parent.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Activity-retained component: survives configuration changes, builds the activity components
 * and the view-model components.
 */
public final class ActivityRetainedComponent extends BaseHiltComponent {
    public final ApplicationComponentImpl appComponent;
    /**
     * DoubleCheck makes the provider create the lifecycle once and return that same object on
     * every later get, even across threads.
     */
    public final Provider<ActivityRetainedLifecycle> retainedLifecycle =
            DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    public ActivityRetainedComponent(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                // Each build makes a new activity component, while this retained component and its
                // lifecycle are shared by all of them.
                return new ActivityComponentImpl(appComponent, ActivityRetainedComponent.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.retainedLifecycle.get();
    }
}
