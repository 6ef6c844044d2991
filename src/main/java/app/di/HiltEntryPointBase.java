package app.di;

import injection.AppInjectable;
import app.mediaviewer.MediaViewerEntryPoint;
import app.menu.handlers.MenuActivityInjectable;
import service.ServiceInjectable;
import app.ui.inject.Injector;

/**
 * Collects every injector and entry point interface in a single base type.
 */
public abstract class HiltEntryPointBase implements AppInjectable, MenuActivityInjectable, Injector, ServiceInjectable, MediaViewerEntryPoint, jf.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, lf.a_2 {}
