/*
 * Runs one of five actions, chosen by kind, on a single untyped target. Kind 0 completes a
 * response listener with a timeout result and no SKU list. Kind 3 lazily creates a view and
 * attaches it. The default kind builds an inspector JSON snapshot while holding the info object's
 * lock, then passes it to the frame under "window.inspectorInfo".
 */
package y4;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import app.component.c31;
import app.component.fe0;
import app.component.h90;
import app.component.ma0;
import app.component.pq;
import app.component.y21;
import app.component.yv0;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResponseListener) this.target).deferred.W(new SkuDetailsResult(BillingConstants.TIMEOUT, null));
                return;
            case 1:
                ((d9.y) ((d9.j0_2) this.target).G).b(new b9.b_2(4));
                return;
            case 2:
                ((ma0) this.target).c("surfaceDestroyed", new String[0]);
                return;
            case 3:
                yv0 holder = (yv0) this.target;
                // The view is created once and kept in holder.G, with width -1 (MATCH_PARENT) and
                // height 0.
                if (holder.G == null) {
                    Context context = holder.D.getContext();
                    holder.G = new View(context);
                    holder.G.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // The view is added only when holder.D is not already its parent, so a later run
                // re-adds it only if it was detached.
                if (holder.D != holder.G.getParent()) {
                    holder.D.addView(holder.G);
                    return;
                }
                return;
            default:
                c31 inspector = (c31) this.target;
                fe0 frame = inspector.D;
                y21 info = inspector.C;
                JSONObject jSONObject;
                // All reads of info, and the reset of info.i, happen under info's lock so the
                // snapshot is built from one consistent state.
                synchronized (info) {
                    jSONObject = new JSONObject();
                    try {
                        jSONObject.put("platform", "ANDROID");
                        jSONObject.put("sdkVersion", info.g);
                        jSONObject.put("internalSdkVersion", info.f);
                        jSONObject.put("osVersion", Build.VERSION.RELEASE);
                        jSONObject.put("adapters", info.d.a());
                        long j = info.k;
                        k8.q_2 registry = k8.q_2.A;
                        registry.j.getClass();
                        // info.k is compared with the current time in whole seconds. For example,
                        // k = 1000 and a current time of 1001 s replaces info.i with "{}". The
                        // replacement stays in info, not only in this JSON.
                        if (j < System.currentTimeMillis() / 1000) {
                            info.i = "{}";
                        }
                        jSONObject.put("networkExtras", info.i);
                        jSONObject.put("adSlots", info.e());
                        jSONObject.put("appInfo", info.e.a());
                        String str = registry.g.b().e().e;
                        if (!TextUtils.isEmpty(str)) {
                            // An unparsable string here throws JSONException, which ends the
                            // remaining puts. The object filled so far is still sent below.
                            jSONObject.put("cld", new JSONObject(str));
                        }
                        // Policy-violation data is included only when the pq.g7 flag is on and the
                        // string is non-empty; the pq.f7 flag likewise gates openAction and
                        // gesture.
                        if ((Boolean) l8.p_2.d.c.a(pq.g7) && !TextUtils.isEmpty(info.j)) {
                            String valueOf = String.valueOf(info.j);
                            h90.b(valueOf.length() != 0 ? "Policy violation data: ".concat(valueOf) : new String("Policy violation data: "));
                            jSONObject.put("policyViolations", new JSONObject(info.j));
                        }
                        if ((Boolean) l8.p_2.d.c.a(pq.f7)) {
                            jSONObject.put("openAction", info.p);
                            jSONObject.put("gesture", info.l);
                        }
                    } catch (JSONException e) {
                        k8.q_2.A.g.e("Inspector.toJson", e);
                        h90.h("Ad inspector encountered an error", e);
                    }
                }
                // The frame call happens after the lock on info is released.
                frame.s("window.inspectorInfo", jSONObject.toString());
                return;
        }
    }
}
