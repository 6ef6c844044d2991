/*
 * Gives MainActivity Hilt injection: a context-available listener injects it once through a lazily
 * built component, and Hilt's factory replaces the default ViewModel factory.
 */
package main;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.video.downloader.snapx.ui.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import injection.AppInjectable;

/**
 * Hilt base of MainActivity: creates its component manager lazily and injects the activity once
 * its context is available.
 */
public abstract class BaseInjectedActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseInjectedActivity() {
        // ComponentActivity runs this listener during onCreate, so fields are injected by the time
        // super.onCreate returns.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                // Only a MainActivity may extend this class, or the cast throws.
                injected = true;
                ((AppInjectable) generatedComponent()).inject((MainActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
