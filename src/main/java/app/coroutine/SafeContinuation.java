/*
 * Wraps a continuation so that a result may arrive either before or after the caller asks for it.
 * One volatile result field, changed only by compare-and-set, holds the state, which starts as
 * UNDECIDED. If resumeWith comes first, the result is stored and getOrThrow later returns it. If
 * getOrThrow comes first, it sets COROUTINE_SUSPENDED, and a later resumeWith moves the state to
 * RESUMED and forwards the result to the delegate. Any further resume throws.
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import frames.CoroutineStackFrame;

import outcome.Result;

import suspension.CoroutineSingletons;

public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;
    private volatile Object result;
    @Deprecated
    public static final AtomicReferenceFieldUpdater<SafeContinuation<?>, Object> RESULT_UPDATER;

    /**
     * 返回结果；尚未恢复时返回 COROUTINE_SUSPENDED，结果为失败时抛出其异常。
     */
    public final Object getOrThrow() {
        Object value = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object current = this.result;
        int updated;
        if (current == CoroutineSingletons.UNDECIDED) {
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            Object undecided = CoroutineSingletons.UNDECIDED;

            do {
                // Winning this swap means no result has arrived yet. The caller gets
                // COROUTINE_SUSPENDED, and the result will go straight to the delegate later.
                if (updater.compareAndSet(this, undecided, value)) {
                    updated = 1;
                    break;
                }

                // Losing means resumeWith stored a result in the meantime, so it is read again
                // below.
                if (updater.get(this) != undecided) {
                    updated = 0;
                    break;
                }
            } while (true);

            if (updated != 0) {
                return value;
            }

            current = this.result;
        }

        // RESUMED means the result already went to the delegate, so COROUTINE_SUSPENDED is
        // returned. A stored failure is thrown, and any other stored value is returned as it is.
        if (current != CoroutineSingletons.RESUMED) {
            if (current instanceof Result.Failure) {
                throw rethrowUnchecked(((Result.Failure)current).exception);
            }

            value = current;
        }

        return value;
    }

    @Override
    public void resumeWith(Object result) {
        while(true) {
            Object cur = this.result;
            int updated = 0;
            // The result arrived before anyone asked for it, so it is stored for getOrThrow to
            // return. If the state changed in between, the outer loop starts over.
            if (cur == CoroutineSingletons.UNDECIDED) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                Object undecided = CoroutineSingletons.UNDECIDED;

                do {
                    if (updater.compareAndSet(this, undecided, result)) {
                        updated = 1;
                        break;
                    }
                } while (updater.get(this) == undecided);

                if (updated != 0) {
                    return;
                }
            } else {
                // Any state other than UNDECIDED or COROUTINE_SUSPENDED means a result was already
                // delivered or stored.
                if (cur != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    throw new IllegalStateException("Already resumed");
                }

                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object resumed = CoroutineSingletons.RESUMED;

                do {
                    // Only the thread that moves SUSPENDED to RESUMED passes the result on, so the
                    // delegate is resumed at most once.
                    if (updater.compareAndSet(this, suspended, resumed)) {
                        updated = 1;
                        break;
                    }
                } while (updater.get(this) == suspended);

                if (updated != 0) {
                    this.delegate.resumeWith(result);
                    return;
                }
            }
        }
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // The delegate is exposed as the caller frame only when it is a stack frame itself.
        Continuation delegate = this.delegate;
        CoroutineStackFrame frame;
        if (delegate instanceof CoroutineStackFrame) {
            frame = (CoroutineStackFrame)delegate;
        } else {
            frame = null;
        }

        return frame;
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    static {
        // The updater finds the volatile field by the name "result", so renaming that field makes
        // class initialization fail.
        AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
        RESULT_UPDATER = updater;
    }

    public SafeContinuation(Continuation<? super T> delegate) {
        this.delegate = (Continuation)delegate;
        this.result = CoroutineSingletons.UNDECIDED;
    }

    // 以非受检方式重新抛出任意 Throwable
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
