/*
 * Builds a new Session on each get from the current context, the shared background executor, a
 * SessionConfig and a SessionStore; the executor is null-checked first.
 */
package app.component;

import android.content.Context;

import app.reflect.Preconditions;

public final class SessionProvider implements ScopedProvider {
    public final Provider2 contextProvider;
    public final Provider2 configProvider;
    public final Provider2 settingsProvider;

    public SessionProvider(ContextProvider contextProvider, Provider2 configProvider, Provider2 settingsProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextProvider) this.contextProvider).provide();
        BackgroundExecutor executor = ExecutorHolder.background;
        Preconditions.checkNotNull(executor);
        // configProvider and settingsProvider must yield a SessionConfig and a SessionStore, or
        // the casts throw ClassCastException.
        return new Session(context, executor, (SessionConfig) configProvider.get(), (SessionStore) settingsProvider.get());
    }
}
