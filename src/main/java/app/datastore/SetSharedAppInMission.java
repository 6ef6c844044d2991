package app.datastore;

import l0.u1_2;
import uf.e_2;
import uf.h_2;
import sf.d_2;
import ag.p_2;
import of.k_2;
import w0.a_2;

/**
 * Takes no argument and always writes true, so this flag can only be set here, never cleared.
 */
@e_2(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setSharedAppInMission$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetSharedAppInMission extends h_2 implements p_2 {
    public Object store;

    @Override
    public final Object v(Object result) {
        u1_2.j(result);
        ((a_2) store).d(AppDataStore.alreadySharedAppInMissionKey, Boolean.TRUE);
        return k_2.a;
    }

    public SetSharedAppInMission(d_2<? super SetSharedAppInMission> completion) {
        super(2, (d_2) completion);
    }

    @Override
    public final Object q(Object input, Object completion) {
        return ((SetSharedAppInMission) (Object) t((a_2) input, (d_2) completion)).v(k_2.a);
    }

    @Override
    public final d_2<k_2> t(Object input, d_2<?> completion) {
        // No value to copy; only the store is attached before v runs.
        SetSharedAppInMission coroutine = new SetSharedAppInMission((d_2) completion);
        coroutine.store = input;
        return (d_2<k_2>) (d_2) coroutine;
    }
}
