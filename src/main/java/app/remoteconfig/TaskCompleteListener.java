/*
 * Bridges a Play services Task to a suspended coroutine. When the task finishes, the listener logs
 * any exception and resumes the continuation with Unit, so the caller continues the same way after
 * success or failure.
 */
package app.remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import timber.log.Timber;

public final class TaskCompleteListener<TResult> implements OnCompleteListener {
    public final CancellableContinuation<Unit> continuation;

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Exception exception = task.getException();
        if (exception != null) {
            Timber.e(exception);
        }
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    public TaskCompleteListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }
}
