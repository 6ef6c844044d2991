/*
 * One provider serving several products chosen by kind: kinds 0 to 2 wrap the SetFactory's set in
 * a ListenerGroup, ListenerBatch or ListenerCollection, 3 makes a BackgroundWorker on the shared
 * executor, 4 wraps a provided SessionStore, and any other kind returns the shared client registry
 * label.
 */
package app.component;

import app.ads.client.ClientRegistry;
import app.reflect.Preconditions;

public final class SetSupplier implements ScopedProvider {
    public final Object source;
    public final int kind;

    /**
     * source must match kind: a SetFactory for kinds 0 to 2 and a Provider2 for kind 4; it is not
     * read for the other kinds.
     */
    public SetSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerGroup(((SetFactory) source).get());
            case 1:
                return new ListenerBatch(((SetFactory) source).get());
            case 2:
                return new ListenerCollection(((SetFactory) source).get());
            case 3:
                BackgroundExecutor executor = ExecutorHolder.background;
                Preconditions.checkNotNull(executor);
                return new BackgroundWorker(executor);
            case 4:
                return new SessionStoreWrapper(((SessionStore) ((Provider2) source).get()));
            default:
                String str = ClientRegistry.shared.label;
                Preconditions.checkNotNull(str);
                return str;
        }
    }
}
