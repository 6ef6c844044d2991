/*
 * Resumption callback: it takes an untyped result object and exposes the context it runs in.
 */
package app.coroutine;

public interface Continuation<T> {

    void resumeWith(Object result);

    CoroutineContext getContext();
}
