/*
 * Returns the shared immutable empty set from Collections.emptySet on every get; that set is never
 * null, so the check always passes.
 */
package app.component;

import java.util.Collections;
import java.util.Set;

import app.reflect.Preconditions;

public final class EmptySetProvider implements ScopedProvider {
    @Override
    public Object get() {
        Set obj = Collections.emptySet();
        Preconditions.checkNotNull(obj);
        return obj;
    }
}
