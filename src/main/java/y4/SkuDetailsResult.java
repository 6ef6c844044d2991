/*
 * Immutable pairing of a billing result with an SKU details list. Only the billing result is
 * checked with bg.k_2.f, so the list may be null, as DispatchRunnable passes when it times out.
 * equals and toString cope with the null list.
 */
package y4;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsResult {
    public final BillingResult billingResult;
    public final List skuDetailsList;

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.d("SkuDetailsResult(billingResult=").append(billingResult).append(", skuDetailsList=")
                .append(skuDetailsList).append(')').toString();
    }

    public SkuDetailsResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends SkuDetails> list) {
        bg.k_2.f(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.skuDetailsList = list;
    }

    @Override
    public final boolean equals(@RecentlyNonNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkuDetailsResult)) {
            return false;
        }
        SkuDetailsResult skuDetailsResult = (SkuDetailsResult) obj;
        if (!bg.k_2.a(billingResult, skuDetailsResult.billingResult)) {
            return false;
        }
        if (!bg.k_2.a(skuDetailsList, skuDetailsResult.skuDetailsList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = billingResult.hashCode();
        List list = skuDetailsList;
        // A null list contributes 0. For example, a billing hash of 7 with a null list gives 7 *
        // 31 = 217.
        return (hashCode * 31) + (list == null ? 0 : list.hashCode());
    }
}
