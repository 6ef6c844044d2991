/*
 * Writes a given boolean under the in-a-mission-plan key of a MutablePreferences. The value is
 * fixed at construction and copied into each instance that create makes, and that instance holds
 * the preferences in store.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setInAMissionPlan$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetInAMissionPlan extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;
    // Copied by create into every new instance, so all runs from one object write the same flag.
    public final boolean value;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) store).set(AppDataStore.isInAMissionPlanKey, value);
        return Unit.INSTANCE;
    }

    public SetInAMissionPlan(boolean value, Continuation<? super SetInAMissionPlan> completion) {
        super(2, (Continuation) completion);
        this.value = value;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // Runs create and then the body in one call. The body never suspends, so the write is done
        // when this returns.
        return ((SetInAMissionPlan) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        SetInAMissionPlan coroutine = new SetInAMissionPlan(value, (Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
