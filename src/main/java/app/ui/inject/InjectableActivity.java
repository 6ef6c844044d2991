/*
 * Base activity that registers the injection listener at construction and lazily creates one Hilt
 * component manager, which the listener uses to obtain the component it injects through.
 */
package app.ui.inject;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Being volatile, together with the lock below, lets the double-checked creation hand one
     * fully built manager to every thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Read and set by ActivityInjectionListener so injection happens once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        this.addOnContextAvailableListener(new ActivityInjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProvider = super.getDefaultViewModelProviderFactory();
        // Wraps the default view-model factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, defaultProvider);
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, under the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
