package app.mediaviewer;

import androidx.lifecycle.ViewModelProvider;

import compat.CompatActivity;

import components.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

/**
 * Base activity that lazily builds its component manager and registers injection before any
 * context callback fires.
 */
public abstract class GeneratedComponentActivity extends CompatActivity implements GeneratedComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the manager built inside the lock
        // visible to other threads, so only one instance is ever created.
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
        // Registered in the constructor so injection runs before onCreate code uses injected
        // fields.
        addOnContextAvailableListener(new MediaViewerInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
