/*
 * Callback for a billing result and a list of purchases; ActionRunnable calls it with a null list.
 */
package y4;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchasesResponse(BillingResult billingResult, List<Purchase> list);
}
