/*
 * Runs one of six unrelated actions, chosen by kind, on an untyped target and argument that the
 * chosen branch casts to the types it needs. Kind 0 reports a purchases response with a null list
 * to the broadcast manager's listener. Kinds 1 and 2 forward the argument to the target. Kind 3
 * groups adapter data by adapter name and initializes each adapter. Kind 4 delivers a message
 * under its lock. Kind 5, built by the second constructor, resets data on a connected service and
 * then calls p() on it.
 */
package y4;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.component.ch2;
import app.component.dn;
import app.component.h90;
import app.component.im1;
import app.component.j71;
import app.component.jh0;
import app.component.k90;
import app.component.kz0;
import app.component.m00;
import app.component.n00;
import app.component.p81;
import app.component.r00;
import app.component.tm1;
import app.component.vi2;

import org.json.JSONObject;

import z9.f6_2;
import z9.h1_2;
import z9.z4_2;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The caller must pass a kind whose branch in run() matches the runtime types of obj and obj2,
     * or the casts there throw ClassCastException.
     */
    public ActionRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int i = 1;
        switch (this.kind) {
            case 0:
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.target;
                BillingResult billingResult = (BillingResult) this.argument;
                // The listener is read twice without a lock, so it is checked here only to choose
                // between calling it and logging that none is set.
                if (billingClientImpl.broadcastManager.receiver.listener != null) {
                    billingClientImpl.broadcastManager.receiver.listener.onPurchasesResponse(billingResult, null);
                    return;
                }
                u9.i_2.g("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            case 1:
                ((dn) this.target).a((Context) this.argument);
                return;
            case 2:
                ((k90) this.target).h((String) this.argument);
                return;
            case 3:
                jh0 initializer = (jh0) this.target;
                Runnable runnable = (Runnable) this.argument;
                e9.l_2.d("Adapters must be initialized on the main thread.");
                HashMap adapterSettings = k8.q_2.A.g.b().e().c;
                // With no adapter settings there is nothing to initialize, so even the supplied
                // runnable is skipped.
                if (adapterSettings.isEmpty()) {
                    return;
                }
                // The runnable runs before any adapter work; if it throws, the whole
                // initialization is abandoned after logging.
                if (runnable != null) {
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        h90.h("Could not initialize rewarded ads.", th);
                        return;
                    }
                }
                // i starts at 1 and drops to 0 only when the atomic reference is empty, so
                // adapters are initialized only when it holds a value.
                if (((r00) ((AtomicReference) initializer.C.a.c).get()) == null) {
                    i = 0;
                }
                if (i != 0) {
                    HashMap hashMap = new HashMap();
                    // Each adapter name gets a list even if no config carries data for it, so it
                    // is still initialized with an empty list. For example, configs ("A", data
                    // "x") and ("A", null) yield A -> ["x"]. A name seen in several configs
                    // collects each non-null data value, so its list can hold duplicates.
                    for (Object settings : adapterSettings.values()) {
                        for (m00 adapterConfig : (List<m00>) ((n00) settings).a) {
                            String data = adapterConfig.g;
                            for (String adapterName : (List<String>) adapterConfig.a) {
                                if (!hashMap.containsKey(adapterName)) {
                                    hashMap.put(adapterName, new ArrayList());
                                }
                                if (data != null) {
                                    ((Collection) hashMap.get(adapterName)).add(data);
                                }
                            }
                        }
                    }
                    // The same empty JSONObject is passed for every adapter key.
                    JSONObject jSONObject = new JSONObject();
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        String adapterKey = (String) entry.getKey();
                        try {
                            j71 result = initializer.D.a(adapterKey, jSONObject);
                            // An adapter is skipped when the lookup returns null or when
                            // adapter.a() is true; otherwise it is set up only if K() returns
                            // true.
                            if (result != null) {
                                tm1 adapter = (tm1) result.b;
                                if (!adapter.a()) {
                                    boolean canInitialize;
                                    try {
                                        canInitialize = adapter.a.K();
                                    } catch (Throwable th2) {
                                        // Failures from K() and U0() are wrapped in im1 so the
                                        // per-adapter catch below logs them and the loop continues
                                        // with the next adapter.
                                        throw new im1(th2);
                                    }
                                    if (canInitialize) {
                                        p81 callback = (p81) result.c;
                                        List list = (List) entry.getValue();
                                        Context context = initializer.A;
                                        try {
                                            adapter.a.U0(new l9.b_2<>(context), callback, list);
                                        } catch (Throwable th3) {
                                            throw new im1(th3);
                                        }
                                        String valueOf = String.valueOf(adapterKey);
                                        h90.b(valueOf.length() != 0 ? "Initialized rewarded video mediation adapter ".concat(valueOf) : new String("Initialized rewarded video mediation adapter "));
                                    }
                                }
                            }
                        } catch (im1 e) {
                            h90.h("Failed to initialize rewarded video mediation adapter \"" + adapterKey + "\"", e);
                        }
                    }
                    return;
                }
                return;
            case 4:
                vi2 message = (vi2) this.argument;
                try {
                    if (false) {
                        throw (ch2) null;
                    }
                    // Waits for any current holder of the message's lock.
                    synchronized (message) {}
                    try {
                        // The finally block makes sure message.c(true) runs even if delivery
                        // throws.
                        message.a.b(message.c, message.d);
                    } finally {
                        message.c(true);
                    }
                    return;
                } catch (ch2 e2) {
                    kz0.a("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e2);
                    // The ch2 is rethrown unchecked, so it escapes run() after being logged.
                    throw new RuntimeException(e2);
                }
            default:
                z4_2 service = (z4_2) this.argument;
                h1_2 remoteService = service.D;
                // Without a connected remote service the reset is reported and the method returns
                // before p() is called.
                if (remoteService == null) {
                    service.A.w().F.a("Failed to reset data on the service: not connected to service");
                    return;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    e9.l_2.h((f6_2) this.target);
                    // A RemoteException from this call is reported; execution then falls through
                    // to p(), so p() runs after success and after a remote failure alike.
                    remoteService.P2((f6_2) this.target);
                } catch (RemoteException e3) {
                    ((z4_2) this.argument).A.w().F.b(e3, "Failed to reset data on the service: remote exception");
                }
                ((z4_2) this.argument).p();
                return;
        }
    }

    /**
     * Sets kind 5 so run() takes the default branch. The service goes into argument and the data
     * into target, the reverse of the parameter order.
     */
    public ActionRunnable(z4_2 service, f6_2 data) {
        this.kind = 5;
        this.argument = service;
        this.target = data;
    }
}
