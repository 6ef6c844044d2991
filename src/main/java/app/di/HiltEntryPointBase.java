/*
 * Gathers the app's injection interfaces and Hilt's entry points into one abstract type, so a
 * single component class can implement them all.
 */
package app.di;

import injection.AppInjectable;
import app.mediaviewer.MediaViewerEntryPoint;
import app.menu.handlers.MenuActivityInjectable;
import app.ui.inject.Injector;

public abstract class HiltEntryPointBase implements AppInjectable, MenuActivityInjectable, Injector, MediaViewerEntryPoint, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
