/*
 * Context with no elements, kept as one shared instance. get finds nothing, and minusKey and fold
 * change nothing. plus returns the other context, which makes this the neutral value for merging.
 */
package app.coroutine;

import functions.Function2;

import runtime.Preconditions;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <E extends Element> E get(CoroutineContext.Key<E> key) {
        Preconditions.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Preconditions.checkNotNullParameter(key, "key");
        return (CoroutineContext)this;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Preconditions.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public int hashCode() {
        // A constant hash suits a singleton whose equality is identity, since equals is not
        // overridden.
        return 0;
    }

}
