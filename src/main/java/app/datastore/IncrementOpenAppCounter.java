package app.datastore;

import l0.u1_2;
import uf.e_2;
import uf.h_2;
import sf.d_2;
import ag.p_2;
import of.k_2;
import w0.a_2;

/**
 * Same pattern as the media counter, applied to the app-open count inside one preferences edit.
 */
@e_2(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseOpenAppCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncrementOpenAppCounter extends h_2 implements p_2 {
    public Object store;

    @Override
    public final Object v(Object result) {
        u1_2.j(result);
        a_2 preferences = (a_2) store;
        w0.d_2.a_2 key = AppDataStore.openAppCounterKey;
        // A missing value starts the count at 0, so the first open stores 1.
        Integer current = (Integer) preferences.b(key);
        int count;
        if (current != null) {
            count = current;
        } else {
            count = 0;
        }
        count++;
        // No upper bound, so incrementing from Integer.MAX_VALUE wraps to a negative number.
        preferences.d(key, new Integer(count));
        return k_2.a;
    }

    public IncrementOpenAppCounter(d_2<? super IncrementOpenAppCounter> completion) {
        super(2, (d_2) completion);
    }

    @Override
    public final Object q(Object input, Object completion) {
        return ((IncrementOpenAppCounter) (Object) t((a_2) input, (d_2) completion)).v(k_2.a);
    }

    @Override
    public final d_2<k_2> t(Object input, d_2<?> completion) {
        IncrementOpenAppCounter coroutine = new IncrementOpenAppCounter((d_2) completion);
        coroutine.store = input;
        return (d_2<k_2>) (d_2) coroutine;
    }
}
