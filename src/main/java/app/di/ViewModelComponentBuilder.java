package app.di;

/**
 * Holds the application component and the retained component that a ViewModel component is built
 * from.
 */
public final class ViewModelComponentBuilder implements if_.a_2 {
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponent activityRetainedImpl;

    public ViewModelComponentBuilder(ApplicationComponentImpl appComponentImpl, ActivityRetainedComponent activityRetainedComponentImpl) {
        this.appComponent = appComponentImpl;
        this.activityRetainedImpl = activityRetainedComponentImpl;
    }
}
