package app.datastore;

import l0.u1_2;
import uf.e_2;
import uf.h_2;
import sf.d_2;
import ag.p_2;
import of.k_2;
import w0.a_2;

/**
 * Overwrites the media counter with 0 whether or not it was ever set, so a later increment stores
 * 1.
 */
@e_2(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$resetDownloadedMediaCounter$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class ResetDownloadedMediaCounter extends h_2 implements p_2 {
    public Object store;

    @Override
    public final Object v(Object result) {
        // Rethrows a failure passed in as the result before any write happens.
        u1_2.j(result);
        ((a_2) store).d(AppDataStore.downloadedMediaCounterKey, new Integer(0));
        return k_2.a;
    }

    public ResetDownloadedMediaCounter(d_2<? super ResetDownloadedMediaCounter> completion) {
        super(2, (d_2) completion);
    }

    @Override
    public final Object q(Object input, Object completion) {
        return ((ResetDownloadedMediaCounter) (Object) t((a_2) input, (d_2) completion)).v(k_2.a);
    }

    @Override
    public final d_2<k_2> t(Object input, d_2<?> completion) {
        ResetDownloadedMediaCounter coroutine = new ResetDownloadedMediaCounter((d_2) completion);
        coroutine.store = input;
        return (d_2<k_2>) (d_2) coroutine;
    }
}
