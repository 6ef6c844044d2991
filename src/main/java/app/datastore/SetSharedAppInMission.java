/*
 * Marks in a MutablePreferences that the app was already shared in a mission by writing true under
 * that key. Unlike the other setters it takes no value, so running it twice leaves the same state.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setSharedAppInMission$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetSharedAppInMission extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) store).set(AppDataStore.alreadySharedAppInMissionKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public SetSharedAppInMission(Continuation<? super SetSharedAppInMission> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // create binds the preferences to a new instance first, and then the body runs with Unit
        // in the same call. A second invoke builds another instance.
        return ((SetSharedAppInMission) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        SetSharedAppInMission coroutine = new SetSharedAppInMission((Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
