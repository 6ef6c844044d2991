/*
 * Records a boolean under the rated key of a MutablePreferences. The value given to the
 * constructor travels through create to the instance that does the write.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setRated$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetRated extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;
    public final boolean value;

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, so this only matters if the block is resumed some other way with a
        // failure.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) store).set(AppDataStore.isRatedKey, value);
        return Unit.INSTANCE;
    }

    public SetRated(boolean value, Continuation<? super SetRated> completion) {
        super(2, (Continuation) completion);
        this.value = value;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((SetRated) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        // Makes a new instance per call, carrying value and taking the preferences as store.
        SetRated coroutine = new SetRated(value, (Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
