/*
 * Context element that wraps continuations for dispatch and releases them afterwards. It is found
 * in a context under the singleton Key.
 */
package app.coroutine;

import dispatch.DispatchedContinuation;

import frames.ContinuationBase;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    public static final int defaultValue = initDefaultValue();

    DispatchedContinuation interceptContinuation(ContinuationBase continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    public static final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE;

        public Key() {

        }

        static {
            // The single Key instance is the one CombineOperation uses to find and move the
            // interceptor.
            Key key = new Key();
            INSTANCE = key;
        }
    }


    static int initDefaultValue() {
        return 0;
    }
}
