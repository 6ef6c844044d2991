/*
 * Runs one of six actions, chosen by kind, on a single untyped target. Kind 0 reports
 * BillingConstants.TIMEOUT to a result listener. Kind 1 creates a client once. Kind 2 grabs a
 * spinner frame and suspends the spinner when the grab is too slow. Kind 3 unwraps a wrapper
 * behind two flags. Kinds 4 and 5 forward a fixed value to the target.
 */
package y4;

import android.os.SystemClock;

import java.io.IOException;

import l0.u1_2;

import n8.c1_2;

import app.component.cr;
import app.component.eq1;
import app.component.f71;
import app.component.h90;
import app.component.ha0;
import app.component.jb_2;
import app.component.jh0;
import app.component.kj1;
import app.component.ma0;
import app.component.pq;
import app.component.wm1;

public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResultListener) this.target).onResult(BillingConstants.TIMEOUT, u9.b_2.E);
                return;
            case 1:
                jb_2 idHolder = (jb_2) this.target;
                int i = jb_2.r;
                // getClass() throws NullPointerException on a null target here, outside the catch
                // below, so that case is not swallowed.
                idHolder.getClass();
                try {
                    // The client is created only when none exists and idHolder.i is set, so
                    // repeated runs do not replace an existing one.
                    if (idHolder.f == null && idHolder.i) {
                        i8.a_2 client = new i8.a_2(idHolder.a, 30000L, false);
                        client.d(true);
                        idHolder.f = client;
                        return;
                    }
                    return;
                } catch (b9.g_2 | IOException e1) {
                    // On failure the field is left null, so a later run with the flag still set
                    // tries again.
                    idHolder.f = null;
                    return;
                }
            case 2:
                ma0 videoView = (ma0) ((ha0) this.target);
                // The overlay view is removed only if it is currently attached.
                if (videoView.H && videoView.Q.getParent() != null) {
                    videoView.B.removeView(videoView.Q);
                }
                if (videoView.G != null && videoView.P != null) {
                    k8.q_2 registry = k8.q_2.A;
                    registry.j.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Only the bitmap grab is timed, from just before it until just after. R is
                    // set when the grab returns a bitmap.
                    if (videoView.G.getBitmap(videoView.P) != null) {
                        videoView.R = true;
                    }
                    registry.j.getClass();
                    long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                    if (c1_2.m()) {
                        StringBuilder sb = new StringBuilder(52);
                        sb.append("Spinner frame grab took ");
                        sb.append(elapsedRealtime2);
                        sb.append("ms");
                        c1_2.k(sb.toString());
                    }
                    // Suspension happens when the grab time is strictly above videoView.F. For
                    // example, with F = 16 and a 20 ms grab, K becomes false, P becomes null and
                    // "spinner_jank" is reported with "20". Clearing P also makes later runs skip
                    // the grab, since that needs P to be non-null.
                    if (elapsedRealtime2 > videoView.F) {
                        h90.g("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        videoView.K = false;
                        videoView.P = null;
                        cr crVar = videoView.D;
                        if (crVar != null) {
                            crVar.b("spinner_jank", Long.toString(elapsedRealtime2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                l9.a_2 wrapper = (l9.a_2) this.target;
                f71 unused = k8.q_2.A.v;
                // The unwrap runs only when both the pq.I3 flag and u1_2.A.a are true. The
                // unwrapped object then gets b() only if it is an eq1.
                if ((Boolean) l8.p_2.d.c.a(pq.I3) && u1_2.A.a) {
                    Object unwrapped = l9.b_2.k0(wrapper);
                    if (unwrapped instanceof eq1) {
                        ((eq1) unwrapped).b();
                    }
                }
                return;
            case 4:
                wm1.a(((jh0) this.target).A, true);
                return;
            default:
                ((kj1) this.target).n4(5);
                return;
        }
    }

    public DelayedRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
