/*
 * A suspend lambda with no suspension points: invoke builds a fresh instance through create and
 * runs invokeSuspend at once, which rethrows a failed incoming result and otherwise finishes the
 * activity's whole task.
 */
package we;

import com.video.downloader.snapx.ui.exit.ExitActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The end of the exit screen: once the thank-you slide has finished, the app's task is closed.
 */
public final class ExitFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExitActivity activity;

    public ExitFlowCoroutine(ExitActivity activity, Continuation<? super ExitFlowCoroutine> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in is rethrown, so the activity is not finished in that case.
        ResultKt.throwOnFailure(result);
        // Finishes this activity and every activity below it in the task.
        activity.finishAffinity();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call gets its own instance, so the lambda can be run more than once.
        return ((ExitFlowCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExitFlowCoroutine(activity, (Continuation) completion);
    }
}
