package app.remoteconfig;

import android.content.Context;

import hiltmodule.ApplicationContextModule;

import inject.Factory;

/**
 * Exposes the application context held by the module as an injectable dependency; a null context
 * fails fast instead of propagating.
 */
public final class ContextProvider implements Factory {
    public static Context provideContext(ApplicationContextModule applicationContextModule) {
        Context context = applicationContextModule.applicationContext;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
