/*
 * Static-only helper; the private constructor keeps it from being instantiated.
 */
package providers;

import app.di.ApplicationComponentImpl;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Creates the application component's singleton bindings: each id is built once by the
 * component's SwitchingProvider and then cached.
 */
public final class ProviderFactory {
    private ProviderFactory() {
    }

    public static <T> Provider<T> create(ApplicationComponentImpl component, int id) {
        // DoubleCheck locks on the first get, so concurrent callers share one instance; id selects
        // the binding.
        return DoubleCheck.provider(new ApplicationComponentImpl.SwitchingProvider<T>(component, id));
    }
}
