/*
 * A builder handed to Hilt: it records the saved-state holder it receives, and build() returns a
 * new ActivityRetainedComponent over the stored application component.
 */
package app.di;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component of one activity from the application component.
 */
public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final ApplicationComponentImpl appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each build creates a fresh component; only the application component is carried into it.
        return new ActivityRetainedComponent(this.appComponent);
    }
}
