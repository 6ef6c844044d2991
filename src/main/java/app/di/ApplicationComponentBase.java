package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application-level base joining the application injector, the activity host listener and
 * RootComponent.
 */
public abstract class ApplicationComponentBase implements
    ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
