/*
 * A coroutine body that fetches the update info through the menu view model's repository and emits
 * it on the view model's events, as a two-step state machine driven by label.
 */
package app.menu.handlers;

import com.video.downloader.snapx.domain.model.UpdateAppInfo;
import com.video.downloader.snapx.ui.menu.MenuViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Menu "check update": fetches the update info and emits it on the menu view model's events.
 */
public final class RefreshMenuContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MenuViewModel viewModel;
    public int label;

    public RefreshMenuContinuation(MenuViewModel viewModel, Continuation<? super RefreshMenuContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // label is the next step: 0 fetch, 1 emit, 2 done. Each suspending call sets it first, so
        // a resumed run continues right after that call.
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = viewModel.repository.fetchUpdateInfo(this);
                if (result == suspended) {
                    return suspended;
                }
            // Case 0 falls through here when the fetch returns without suspending, and result then
            // holds the UpdateAppInfo. After a suspension, the fetched value arrives as the result
            // argument instead.
            case 1:
                ResultKt.throwOnFailure(result);
                label = 2;
                // The emit may suspend until the events flow accepts the value.
                if (viewModel.events.emit((UpdateAppInfo) result, this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                // After the emit resumes, a failure it reported is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Any other label means the body was resumed without having been started through
                // invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a fresh instance through create, so each launch starts at label 0.
        return ((RefreshMenuContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RefreshMenuContinuation(viewModel, (Continuation) completion);
    }
}
