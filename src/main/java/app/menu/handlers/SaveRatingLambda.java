/*
 * A coroutine body that writes true to the rated flag of the rating dialog's reviewRepository, as
 * one suspending step driven by label.
 */
package app.menu.handlers;

import app.datastore.AppDataStoreEditsKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves that the user rated the app (the rated flag of the data store the dialog was injected
 * with), so the rating prompt is not offered again.
 */
public final class SaveRatingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RatingDialogFragment dialog;
    public int label;

    public SaveRatingLambda(RatingDialogFragment dialog, Continuation<? super SaveRatingLambda> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // reviewRepository is read from the dialog on each run. If it has not been
                // injected yet, this throws the uninitialized-property exception and nothing is
                // written.
                if (dialog.reviewRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("reviewRepository");
                    throw null;
                }
                // label is set before the call, so a run resumed after the write goes straight to
                // case 1.
                label = 1;
                if (AppDataStoreEditsKt.setRated(dialog.reviewRepository, true, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed write arrives here as the result and is rethrown to whoever launched
                // the body.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the body was resumed without having been started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a new instance for the same dialog through create and runs it
        // from label 0.
        return ((SaveRatingLambda) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveRatingLambda(dialog, (Continuation) completion);
    }
}
