/*
 * Implements z3_2 by forwarding every call to the one n2_2 held in analyticsCore. b, h, a and c
 * return the core's own results directly. The void methods wrap their arguments in an a2_2, h1_2,
 * g1_2, n1_2 or m1_2 object and pass it to the core's b. The String getters g, i, e and k each
 * create a fresh r0_2 and pass the core an object that holds both the core and that r0_2. They
 * then return what r0_2.k0 yields, passing 500, or 50 in e.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import t9.a2_2;
import t9.g1_2;
import t9.h1_2;
import t9.m1_2;
import t9.n1_2;
import t9.n2_2;
import t9.p1_2;
import t9.q1_2;
import t9.r0_2;
import t9.s1_2;
import t9.t1_2;

import z9.z3_2;

public final class AnalyticsWrapper implements z3_2 {

    /**
     * Final and set only in the constructor, so every forwarded call reaches the same core.
     */
    public final n2_2 analyticsCore;

    public AnalyticsWrapper(n2_2 analyticsCore) {
        this.analyticsCore = analyticsCore;
    }

    @Override
    public final List b(String str, String str2) {
        return analyticsCore.f(str, str2);
    }

    @Override
    public final String g() {
        final n2_2 analyticsCore = this.analyticsCore;
        // Each call builds its own r0_2, and the same instance goes both into t1_2 and to the k0
        // call below.
        final r0_2 result = new r0_2();
        analyticsCore.b(new t1_2(analyticsCore, result));
        return result.k0(500L);
    }

    @Override
    public final String i() {
        final n2_2 analyticsCore = this.analyticsCore;
        final r0_2 result = new r0_2();
        analyticsCore.b(new s1_2(analyticsCore, result));
        return result.k0(500L);
    }

    @Override
    public final String e() {
        final n2_2 analyticsCore = this.analyticsCore;
        final r0_2 result = new r0_2();
        analyticsCore.b(new q1_2(analyticsCore, result));
        // This getter passes 50 to k0, a tenth of the 500 that g, i and k pass.
        return result.k0(50L);
    }

    @Override
    public final int h(String str) {
        return analyticsCore.c(str);
    }

    @Override
    public final String k() {
        final n2_2 analyticsCore = this.analyticsCore;
        final r0_2 result = new r0_2();
        analyticsCore.b(new p1_2(analyticsCore, result));
        return result.k0(500L);
    }

    @Override
    public final long a() {
        return analyticsCore.d();
    }

    @Override
    public final Map c(String str, String str2, boolean z) {
        return analyticsCore.g(str, str2, z);
    }

    @Override
    public final void f(String str, String str2, Bundle bundle) {
        n2_2 analyticsCore = this.analyticsCore;
        // The trailing true is the only extra flag among the void forwarders; j builds h1_2 from
        // the same three arguments without it.
        analyticsCore.b(new a2_2(analyticsCore, str, str2, bundle, true));
    }

    @Override
    public final void j(String str, String str2, Bundle bundle) {
        n2_2 analyticsCore = this.analyticsCore;
        analyticsCore.b(new h1_2(analyticsCore, str, str2, bundle));
    }

    @Override
    public final void d(Bundle bundle) {
        n2_2 analyticsCore = this.analyticsCore;
        analyticsCore.b(new g1_2(analyticsCore, bundle));
    }

    @Override
    public final void z(String str) {
        n2_2 analyticsCore = this.analyticsCore;
        analyticsCore.b(new n1_2(analyticsCore, str));
    }

    @Override
    public final void c0(String str) {
        final n2_2 analyticsCore = this.analyticsCore;
        analyticsCore.b(new m1_2(analyticsCore, str));
    }
}
