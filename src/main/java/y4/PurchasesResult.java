/*
 * Immutable pairing of a billing result with a purchases list, checked by bg.k_2.f under their
 * field names at construction. equals compares both fields through bg.k_2.a. hashCode combines the
 * two field hashes with multiplier 31.
 */
package y4;

import androidx.annotation.RecentlyNonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    @Override
    public final String toString() {
        return android.support.v4.media.d_2.d("PurchasesResult(billingResult=").append(billingResult).append(", purchasesList=")
                .append(purchasesList).append(')').toString();
    }

    public PurchasesResult(@RecentlyNonNull BillingResult billingResult, @RecentlyNonNull List<? extends Purchase> list) {
        bg.k_2.f(billingResult, "billingResult");
        bg.k_2.f(list, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = list;
    }

    @Override
    public final boolean equals(@RecentlyNonNull Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasesResult)) {
            return false;
        }
        PurchasesResult purchasesResult = (PurchasesResult) obj;
        if (!bg.k_2.a(billingResult, purchasesResult.billingResult)) {
            return false;
        }
        if (!bg.k_2.a(purchasesList, purchasesResult.purchasesList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced directly, unlike SkuDetailsResult, which allows a null
        // list. For example, field hashes 2 and 5 give 2 * 31 + 5 = 67.
        return (billingResult.hashCode() * 31) + purchasesList.hashCode();
    }
}
