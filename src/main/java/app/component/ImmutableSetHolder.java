/*
 * Wraps a listener set in ListenerSetBase and adds nothing of its own.
 */
package app.component;

import java.util.Set;

public final class ImmutableSetHolder extends ListenerSetBase {
    public ImmutableSetHolder(Set set) {
        super(set);
    }
}
