package app.datastore;

import l0.u1_2;
import uf.e_2;
import uf.h_2;
import sf.d_2;
import ag.p_2;
import of.k_2;
import w0.a_2;

/**
 * The boolean is captured at construction and copied into each new instance made by t, so every
 * run writes the same value.
 */
@e_2(c = "com.video.downloader.snapx.data.local.datastore.SnaptikDataStore$setInAMissionPlan$2", f = "SnaptikDataStore.kt", l = {}, m = "invokeSuspend")
public final class SetInAMissionPlan extends h_2 implements p_2 {
    public Object store;
    public final boolean value;

    @Override
    public final Object v(Object result) {
        u1_2.j(result);
        ((a_2) store).d(AppDataStore.isInAMissionPlanKey, value);
        return k_2.a;
    }

    public SetInAMissionPlan(boolean value, d_2<? super SetInAMissionPlan> completion) {
        super(2, (d_2) completion);
        this.value = value;
    }

    @Override
    public final Object q(Object input, Object completion) {
        return ((SetInAMissionPlan) (Object) t((a_2) input, (d_2) completion)).v(k_2.a);
    }

    @Override
    public final d_2<k_2> t(Object input, d_2<?> completion) {
        // Carries value over, since a fresh instance would otherwise lose the flag to write.
        SetInAMissionPlan coroutine = new SetInAMissionPlan(value, (d_2) completion);
        coroutine.store = input;
        return (d_2<k_2>) (d_2) coroutine;
    }
}
