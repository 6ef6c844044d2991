/*
 * Requests from the billing service's F0, passing the stored API version, the app's package name,
 * the SKU, the type and the extras bundle, and returns the result unchanged. A RemoteException is
 * not caught here, so it propagates to whoever runs the callable.
 */
package y4;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public BuyIntentCallable(BillingClientImpl billingClientImpl, int apiVersion, String sku, String type, CallbackParams callbackParams, Bundle bundle) {
        client = billingClientImpl;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        extras = bundle;
    }

    @Override
    public final Object call() throws RemoteException {
        u9.l_2 service = client.service;
        int apiVersion = this.apiVersion;
        String packageName = client.context.getPackageName();
        String sku = this.sku;
        String type = this.type;
        Bundle extras = this.extras;
        return service.F0(apiVersion, packageName, sku, type, extras);
    }
}
