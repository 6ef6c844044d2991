package app.measurement;

import java.util.List;

import internal.FlagValues;
import internal.FlagsHolder;

/**
 * Shared stateless singleton that returns the config list from the current flag values.
 */
public final class ConfigListProvider implements ValueProvider {
    public static final ConfigListProvider INSTANCE = new ConfigListProvider();

    @Override
    public final Object get() {
        // reading the definitions list first makes sure its class is initialized
        List list = ConfigFlags.all;
        // Flag values are fetched again on every call, never cached here.
        return ((FlagValues) FlagsHolder.INSTANCE.supplier.obtain()).configList();
    }
}
