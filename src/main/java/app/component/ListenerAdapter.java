/*
 * PROVIDER and LOADER are two shared instances that each act as a value source and a flag
 * supplier. createValue returns a snapshot of the secondary flag defaults' value, and onComplete
 * casts its listener to EventListener and calls onEvent.
 */
package app.component;

import java.util.List;

public final class ListenerAdapter implements ValueSource, flags.FlagSupplier {

    public static final ListenerAdapter PROVIDER = new ListenerAdapter();
    public static final ListenerAdapter LOADER = new ListenerAdapter();

    @Override
    public Object createValue() {
        List entries = flags.FlagRegistry.entries;
        return config.FlagDefaults.SECONDARY.createValue().snapshot();
    }

    @Override
    public void onComplete(Object listener) {
        ((listeners.EventListener) listener).onEvent();
    }
}
