/*
 * A coroutine body, callable as a two-argument suspend function on a CoroutineScope, that runs one
 * suspending write: setting the downloaded-media counter in the view model's data store back to
 * zero. invoke builds a fresh instance through create and starts it, so each launch has its own
 * label.
 */
package app.home.actions;

import app.datastore.AppDataStoreEditsKt;

import com.video.downloader.snapx.ui.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The reward of the free-quota rewarded ad: sets the downloaded-media counter back to 0.
 */
public final class ResetFreeCounterJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final HomeViewModel viewModel;
    private int label;

    public ResetFreeCounterJob(HomeViewModel viewModel, Continuation<? super ResetFreeCounterJob> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // When the body resumes after the write, a failed write arrives as result and is rethrown
        // here.
        ResultKt.throwOnFailure(result);
        // Label 0 means the write has not started. It is set to 1 before the call, so when the
        // write suspends and later resumes this body, the call is not made again and Unit is
        // returned.
        if (this.label == 0) {
            this.label = 1;
            if (AppDataStoreEditsKt.resetDownloadedMediaCounter(this.viewModel.getDataStore().getDataStore(), this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ResetFreeCounterJob(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ResetFreeCounterJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
