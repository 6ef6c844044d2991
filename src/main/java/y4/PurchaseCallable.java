/*
 * Calls the billing service's J3 with the app's package name and the stored type and token, and
 * returns what it returns. A RemoteException propagates out of call().
 */
package y4;

import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class PurchaseCallable implements Callable {
    public final BillingClientImpl client;
    public final String type;
    public final String token;

    @Override
    public final Object call() throws RemoteException {
        return client.service.J3(client.context.getPackageName(), type, token);
    }

    public PurchaseCallable(BillingClientImpl billingClientImpl, String type, String token) {
        this.client = billingClientImpl;
        this.type = type;
        this.token = token;
    }
}
