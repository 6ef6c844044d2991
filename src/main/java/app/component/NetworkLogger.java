/*
 * Stores NetworkInfo under the "Network" key with the inherited put, and wraps the collected
 * entries into NetworkParams.
 */
package app.component;

import java.util.LinkedHashMap;

/**
 * Collects network entries and builds the corresponding parameters.
 */
public final class NetworkLogger extends ParamsCollector {
    public NetworkLogger() {
        super(1);
    }

    public final void logNetwork(final NetworkInfo network) {
        put("Network", network);
    }

    public final NetworkParams buildParams() {
        return new NetworkParams((LinkedHashMap) entries);
    }
}
