package app.remoteconfig;

import checks.Intrinsics;

import core.Unit;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;

import logging.Logger;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Bridges a task callback to a suspended coroutine: the continuation always resumes with Unit, so
 * task failures are logged but never rethrown.
 */
public final class TaskCompleteListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<Unit> continuation;

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Exception exception = task.getException();
        // A failed task is only logged; callers cannot tell success from failure through this
        // listener.
        if (exception != null) {
            Logger.DEFAULT.error(exception);
        }
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    public TaskCompleteListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }
}
