package app.datastore;

import l0.u1_2;
import uf.e_2;
import uf.h_2;
import sf.d_2;
import ag.p_2;
import of.k_2;
import w0.a_2;

/**
 * Runs as the edit block for a preferences update, so the read and the write below see one
 * snapshot and no other edit lands between them.
 */
@e_2(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$increaseDownloadedMediaCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class IncrementDownloadedMediaCounter extends h_2 implements p_2 {
    public Object store;

    @Override
    public final Object v(Object result) {
        u1_2.j(result);
        a_2 preferences = (a_2) store;
        w0.d_2.a_2 key = AppDataStore.downloadedMediaCounterKey;
        // An unset key reads as null; treating it as 0 makes the first increment store 1.
        Integer current = (Integer) preferences.b(key);
        int count;
        if (current != null) {
            count = current;
        } else {
            count = 0;
        }
        count++;
        // Storing a fresh Integer replaces the old value; with no bound check, a count at
        // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        preferences.d(key, new Integer(count));
        return k_2.a;
    }

    public IncrementDownloadedMediaCounter(d_2<? super IncrementDownloadedMediaCounter> completion) {
        super(2, (d_2) completion);
    }

    @Override
    public final Object q(Object input, Object completion) {
        return ((IncrementDownloadedMediaCounter) (Object) t((a_2) input, (d_2) completion)).v(k_2.a);
    }

    @Override
    public final d_2<k_2> t(Object input, d_2<?> completion) {
        IncrementDownloadedMediaCounter coroutine = new IncrementDownloadedMediaCounter((d_2) completion);
        coroutine.store = input;
        return (d_2<k_2>) (d_2) coroutine;
    }
}
