/*
 * Base class for a context element that is also a one-entry context. It stores one key, and fold
 * applies the operation once to itself. get and minusKey compare a requested key with that stored
 * key through the shared ElementOps helpers. plus hands the merge to CoroutineContextOps.
 */
package app.coroutine;

import functions.Function2;

import runtime.Preconditions;

public abstract class AbstractElement implements CoroutineContext.Element {
    private final CoroutineContext.Key<?> key;

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Preconditions.checkNotNullParameter(operation, "operation");
        // A lone element folds in a single step: the operation is called once, with the initial
        // value and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    public AbstractElement(CoroutineContext.Key<?> key) {
        Preconditions.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        Preconditions.checkNotNullParameter(context, "context");
        return CoroutineContext.CoroutineContextOps.plus2(this, context);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.ElementOps.get2(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.ElementOps.minusKey2(this, key);
    }
}
