/*
 * Sets the downloaded-media counter back to 0 in a MutablePreferences, whether or not it held a
 * value. create binds the preferences to a new instance, and invoke runs the body straight away.
 */
package app.datastore;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.datastore.preferences.core.MutablePreferences;

@DebugMetadata(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$resetDownloadedMediaCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class ResetDownloadedMediaCounter extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object store;

    @Override
    public final Object invokeSuspend(Object result) {
        // Passes for the Unit that invoke supplies, and only a failure result would throw here.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) store).set(AppDataStore.downloadedMediaCounterKey, new Integer(0));
        return Unit.INSTANCE;
    }

    // The 2 given to the superclass is the arity: the preferences plus the continuation.
    public ResetDownloadedMediaCounter(Continuation<? super ResetDownloadedMediaCounter> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        return ((ResetDownloadedMediaCounter) (Object) create((MutablePreferences) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> completion) {
        // A fresh instance per call keeps each run's store separate.
        ResetDownloadedMediaCounter coroutine = new ResetDownloadedMediaCounter((Continuation) completion);
        coroutine.store = input;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
