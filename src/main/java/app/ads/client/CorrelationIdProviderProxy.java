/*
 * Binds a remote binder under its interface descriptor and declares no calls beyond those
 * ProxyBase provides.
 */
package app.ads.client;

import android.os.IBinder;

import component.ProxyBase;

public final class CorrelationIdProviderProxy extends ProxyBase {
    public CorrelationIdProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }
}
