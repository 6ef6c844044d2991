/*
 * Raises the open-app counter by one inside a MutablePreferences. invoke calls create to bind the
 * preferences to a new instance and then runs invokeSuspend with Unit. The body has no suspension
 * point, so it finishes in that one call.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseOpenAppCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncrementOpenAppCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if the result carries a failure. invoke always passes Unit, so this
        // returns.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) store;
        Preferences.Key<Integer> key = AppDataStore.openAppCounterKey;
        Integer current = (Integer) preferences.get(key);
        int count;
        // When the key is absent the count starts at 0, so a first run writes 1 and a stored 9
        // becomes 10.
        if (current != null) {
            count = current;
        } else {
            count = 0;
        }
        count++;
        preferences.set(key, new Integer(count));
        return Unit.INSTANCE;
    }

    public IncrementOpenAppCounter(Continuation<? super IncrementOpenAppCounter> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // The casts assume input is a MutablePreferences, and anything else fails with
        // ClassCastException.
        return ((IncrementOpenAppCounter) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        IncrementOpenAppCounter coroutine = new IncrementOpenAppCounter((Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
