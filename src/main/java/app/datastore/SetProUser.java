/*
 * Stores a fixed boolean under the purchased key in a MutablePreferences. invoke binds the
 * preferences to a new instance via create and runs it at once.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setProUser$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetProUser extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;
    // Final and passed on by create, so the flag cannot change between building this block and
    // running it.
    public final boolean value;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) store).set(AppDataStore.isPurchasedKey, value);
        return Unit.INSTANCE;
    }

    public SetProUser(boolean value, Continuation<? super SetProUser> completion) {
        super(2, (Continuation) completion);
        this.value = value;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The input must be a MutablePreferences, or the cast throws before anything is written.
        return ((SetProUser) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        SetProUser coroutine = new SetProUser(value, (Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
