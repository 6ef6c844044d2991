/*
 * The base application owns the app component and injects the application once in onCreate, before
 * Application.onCreate runs.
 */
package app.di;

import android.app.Application;

import com.video.downloader.snapx.SnaptikApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager {
    /**
     * Prevents a second injection if onCreate runs again on the same instance.
     */
    public boolean injected = false;
    /**
     * The supplier builds an ApplicationComponentImpl that wraps this application as its context,
     * and the manager obtains the component from it.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new ApplicationComponentImpl(new ApplicationContextModule(HiltApplicationBase.this));
        }
    });

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            // The flag is set before inject. The cast on the next line throws ClassCastException
            // unless this object is a SnaptikApplication.
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).inject((SnaptikApplication) this);
        }
        super.onCreate();
    }
}
