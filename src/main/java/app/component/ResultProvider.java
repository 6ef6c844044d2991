/*
 * Supplies a new Result on each get call, built from a Handle taken from one provider and a
 * ResultSource taken from the other, with 0 as its first argument.
 */
package app.component;

import app.common.Handle;

public final class ResultProvider implements ScopedProvider {
    public final ValueProvider handleProvider;
    public final ValueProvider sourceProvider;

    public ResultProvider(Provider provider, ValueProvider valueProvider) {
        this.handleProvider = provider;
        this.sourceProvider = valueProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried afresh on each call, in this order, and their values are cast
        // without checks, so a wrong type fails here with a ClassCastException.
        Handle handle = (Handle)this.handleProvider.get();
        Object object = this.sourceProvider.get();
        return new Result(0, handle, (ResultSource)object);
    }
}
