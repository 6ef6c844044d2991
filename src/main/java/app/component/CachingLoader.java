/*
 * Loads ad signals through a delegate BaseLoader unless the request already holds a cached
 * response, in which case the component of the supplied signals turns that response into the
 * result. The signals passed to each call are stored, and getCachedSignals returns them under the
 * same lock.
 */
package app.component;

import load.LoadRequest;

public final class CachingLoader implements AdLoader {
    public SignalBundle cachedSignals;
    public final AdLoader delegate;

    public CachingLoader(BaseLoader inner) {
        this.delegate = inner;
    }

    @Override
    public final PendingResult load(LoadRequest request, LoadCallback listener) {
        // Passes null as the cached signals, so a plain load also resets what getCachedSignals
        // returns to null.
        return loadWithCache(request, listener, null);
    }

    /**
     * Synchronized so that storing cachedSignals and reading it in getCachedSignals cannot
     * interleave.
     */
    public final synchronized PendingResult loadWithCache(LoadRequest request, LoadCallback listener, SignalBundle cached) {
        this.cachedSignals = cached;
        Object cachedResponse = request.cachedResponse;
        if (cachedResponse != null) {
            SignalComponent scope = cached.component();
            PendingResult chained = scope.toResult(scope.fromResponses(androidx.fragment.app.z_2.F((CachedResponse) cachedResponse)));
            return chained;
        }
        PendingResult fresh = ((BaseLoader) delegate).loadWithCache(request, listener, cached);
        return fresh;
    }

    @Override
    public final synchronized Object getCachedSignals() {
        return cachedSignals;
    }
}
