/*
 * Base activity that lazily creates its Hilt activity component and injects itself once a context
 * is available. The constructor registers a MediaViewerInjector, which uses the injected flag so
 * injection runs at most once per instance. ViewModels come from Hilt's activity factory wrapped
 * around the default one.
 */
package app.mediaviewer;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first null check sees a manager that another thread fully published
     * inside the locked second check.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public GeneratedComponentActivity() {
        addOnContextAvailableListener(new MediaViewerInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
