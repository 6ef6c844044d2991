/*
 * Puts a boolean under the referrer-registered key of a MutablePreferences. create copies the flag
 * into a fresh instance holding the preferences, and invoke runs that instance right away.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setReferrerRegistered$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetReferrerRegistered extends SuspendLambda implements Function2<Object, Object, Object> {
    // Null until create binds it. invokeSuspend on an unbound instance would throw
    // NullPointerException at the write.
    public Object store;
    public final boolean value;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) store).set(AppDataStore.isReferrerRegisteredKey, value);
        return Unit.INSTANCE;
    }

    public SetReferrerRegistered(boolean value, Continuation<? super SetReferrerRegistered> completion) {
        super(2, (Continuation) completion);
        this.value = value;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The body has no suspension point, so this finishes the write before returning Unit.
        return ((SetReferrerRegistered) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        SetReferrerRegistered coroutine = new SetReferrerRegistered(value, (Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
