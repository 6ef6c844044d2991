/*
 * Supplies a new AppState on each get call from one context value and one settings value; the
 * casts in get hold because the constructor only accepts those concrete provider types.
 */
package app.component;

public final class AppStateProvider implements ScopedProvider {
    public final Provider2 contextProvider;
    public final Provider2 settingsProvider;

    public AppStateProvider(ContextProvider contextProvider, SettingsProvider settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final AppState get() {
        return new AppState(((ContextProvider) contextProvider).provide(), ((SettingsProvider) settingsProvider).provide());
    }
}
