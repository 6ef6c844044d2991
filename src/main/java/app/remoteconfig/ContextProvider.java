/*
 * Static provider that returns the application Context from Hilt's ApplicationContextModule.
 */
package app.remoteconfig;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class ContextProvider {
    public static Context provideContext(ApplicationContextModule applicationContextModule) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
        // A null here would break the non-null contract of this binding, so it fails immediately
        // with a named exception.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
