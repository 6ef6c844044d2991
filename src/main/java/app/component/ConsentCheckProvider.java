/*
 * Supplies true when the settings provider's current state holds a non-null value, and otherwise
 * falls back to the CONSENT_CHECK_ENABLED flag in the shared client config.
 */
package app.component;

import client.ClientConfig;

public final class ConsentCheckProvider implements ScopedProvider {
    public final Provider2 settingsProvider;

    public ConsentCheckProvider(Provider2 settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Boolean get() {
        // The || short-circuits, so the flag store is read only when the current value is null.
        return Boolean.valueOf(
                ((ConsentStateProvider) this.settingsProvider).current().value() != null
                        || ((Boolean) ClientConfig.instance.flagStore.read(Flags.CONSENT_CHECK_ENABLED)).booleanValue());
    }
}
