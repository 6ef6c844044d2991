package app.datastore;

import l0.u1_2;
import uf.e_2;
import uf.h_2;
import sf.d_2;
import ag.p_2;
import of.k_2;
import w0.a_2;

/**
 * Stores the rated flag given at construction; false is written as well, so it can also clear the
 * flag.
 */
@e_2(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setRated$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetRated extends h_2 implements p_2 {
    public Object store;
    public final boolean value;

    @Override
    public final Object v(Object result) {
        u1_2.j(result);
        ((a_2) store).d(AppDataStore.isRatedKey, value);
        return k_2.a;
    }

    public SetRated(boolean value, d_2<? super SetRated> completion) {
        super(2, (d_2) completion);
        this.value = value;
    }

    @Override
    public final Object q(Object input, Object completion) {
        return ((SetRated) (Object) t((a_2) input, (d_2) completion)).v(k_2.a);
    }

    @Override
    public final d_2<k_2> t(Object input, d_2<?> completion) {
        // The new instance must keep value, since v writes only the field.
        SetRated coroutine = new SetRated(value, (d_2) completion);
        coroutine.store = input;
        return (d_2<k_2>) (d_2) coroutine;
    }
}
