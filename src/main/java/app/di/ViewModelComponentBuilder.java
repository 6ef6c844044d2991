/*
 * Hilt uses this builder to make a ViewModelComponentImpl from the app component and the
 * activity-retained component. The builder does not pass on the saved-state handle or the
 * view-model lifecycle it receives; both setters simply return the builder.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponent activityRetainedImpl;

    public ViewModelComponentBuilder(ApplicationComponentImpl appComponentImpl, ActivityRetainedComponent activityRetainedComponentImpl) {
        this.appComponent = appComponentImpl;
        this.activityRetainedImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public ViewModelComponentImpl build() {
        return new ViewModelComponentImpl(this.appComponent, this.activityRetainedImpl);
    }
}
