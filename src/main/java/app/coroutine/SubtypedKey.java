/*
 * Key for an element subtype that shares a base key. It keeps the safe-cast function and resolves
 * the base to its topmost key. A chain of subtyped keys therefore points at its first non-subtyped
 * key.
 */
package app.coroutine;

import functions.Function1;

import runtime.Preconditions;

public abstract class SubtypedKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> topmostKey;
    public final Function1<CoroutineContext.Element, E> safeCast;

    public SubtypedKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Preconditions.checkNotNullParameter(baseKey, "baseKey");
        this.safeCast = (Function1)safeCast;
        CoroutineContext.Key key;
        if (baseKey instanceof SubtypedKey) {
            key = ((SubtypedKey)baseKey).topmostKey;
        } else {
            key = baseKey;
        }

        this.topmostKey = key;
    }

}
