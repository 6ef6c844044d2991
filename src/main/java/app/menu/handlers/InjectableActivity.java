/*
 * Base activity that injects itself through Dagger Hilt. The constructor registers an
 * ActivityInjector. When the context appears, that injector calls generatedComponent, which builds
 * the ActivityComponentManager the first time, and sets the injected flag. View models are created
 * through Hilt's activity factory, which wraps the default factory.
 */
package app.menu.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile so the unlocked first check in generatedComponent sees a manager that
     * another thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;

    /**
     * Shared with ActivityInjector, which reads and sets it so injection runs at most once per
     * activity.
     */
    public boolean injected;

    public InjectableActivity() {
        componentManagerLock = new Object();
        injected = false;
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityInjector(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models requested from this activity go through Hilt's
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
