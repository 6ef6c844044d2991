/*
 * ConfigSource that keeps only whether a listener was given, and reports the fixed feature code
 * 36.
 */
package app.component;

public final class OptionalConfigSource implements ConfigSource {
    public final boolean hasListener;

    public OptionalConfigSource(ConfigListener listener) {
        hasListener = listener != null;
    }

    @Override
    public final PendingResult asFuture() {
        // Passes PresenceConfig.INSTANCE when a listener was given, null otherwise.
        return androidx.fragment.app.z_2.F(hasListener ? PresenceConfig.INSTANCE : null);
    }

    @Override
    public final int getFeatureCode() {
        return 36;
    }
}
