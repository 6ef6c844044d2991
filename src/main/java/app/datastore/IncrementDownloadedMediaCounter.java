/*
 * Adds one to the downloaded-media counter in a MutablePreferences, and a missing count starts
 * from zero. create binds a fresh instance to the given preferences, and invoke runs it at once
 * with Unit.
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

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseDownloadedMediaCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncrementDownloadedMediaCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create. invokeSuspend casts it to MutablePreferences, so it must be bound before
    // the body runs.
    public Object store;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) store;
        Preferences.Key<Integer> key = AppDataStore.downloadedMediaCounterKey;
        Integer current = (Integer) preferences.get(key);
        int count;
        // An absent key counts as 0, so the first run stores 1 and a stored 4 becomes 5. At
        // Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
        if (current != null) {
            count = current;
        } else {
            count = 0;
        }
        count++;
        preferences.set(key, new Integer(count));
        return Unit.INSTANCE;
    }

    public IncrementDownloadedMediaCounter(Continuation<? super IncrementDownloadedMediaCounter> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((IncrementDownloadedMediaCounter) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        // Each call gets its own instance, so two edits never share a store field.
        IncrementDownloadedMediaCounter coroutine = new IncrementDownloadedMediaCounter((Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
