/*
 * Builds an acknowledge result by calling the billing service's Q0 with the app's package name,
 * the request's purchase token and an extras bundle carrying the library version. It then delivers
 * that result through the callback's deferred. If the call throws, BillingConstants.SERVICE_ERROR
 * is delivered instead. Both paths return null, so callers get the outcome only through the
 * callback.
 */
package y4;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class AcknowledgeCallable implements Callable {
    public final BillingClientImpl client;
    public final PurchaseRequest request;
    public final AcknowledgeCallback callback;

    @Override
    public final Object call() {
        Bundle bundle;
        BillingResult billingResult;
        // Any exception from building the extras or from the remote call is handled alike: the
        // call is abandoned and the callback still receives a result.
        try {
            String packageName = client.context.getPackageName();
            Bundle extraParams = new Bundle();
            extraParams.putString("playBillingLibraryVersion", client.libraryVersion);
            bundle = client.service.Q0(packageName, request.purchaseToken, extraParams);
        } catch (Exception e) {
            u9.i_2.h("BillingClient", "Error acknowledge purchase!", e);
            billingResult = BillingConstants.SERVICE_ERROR;
            ((ResponseWaiter) callback).deferred.W(billingResult);
            return null;
        }
        // The code and message stored in the result come from the returned bundle, read by
        // u9.i_2.a and u9.i_2.e.
        int responseCode = u9.i_2.a(bundle, "BillingClient");
        String debugMessage = u9.i_2.e(bundle, "BillingClient");
        billingResult = new BillingResult();
        billingResult.responseCode = responseCode;
        billingResult.debugMessage = debugMessage;
        ((ResponseWaiter) callback).deferred.W(billingResult);
        return null;
    }

    /**
     * The callback field is typed AcknowledgeCallback but is only set here from a ResponseWaiter,
     * which is why the casts in call() succeed.
     */
    public AcknowledgeCallable(BillingClientImpl billingClientImpl, PurchaseRequest purchaseRequest, ResponseWaiter responseWaiter) {
        this.client = billingClientImpl;
        this.request = purchaseRequest;
        this.callback = responseWaiter;
    }
}
