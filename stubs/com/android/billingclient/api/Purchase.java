// Stand-in for Google Play Billing (com.android.billingclient:billing): Purchase. The stand-in
// BillingClient only creates one when a test has asked for a paid flow.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Purchase {
    private final String productId;
    private final String productType;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    String getProductType() {
        return productType;
    }

    Purchase acknowledged() {
        return new Purchase(productId, productType, purchaseToken, purchaseState, true);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Purchase)) {
            return false;
        }
        Purchase other = (Purchase) o;
        // Compares the stored fields; the library's Purchase compares only the original JSON and
        // the signature, which this stub does not keep.
        return purchaseState == other.purchaseState && acknowledged == other.acknowledged
                && productId.equals(other.productId) && productType.equals(other.productType)
                && purchaseToken.equals(other.purchaseToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(productId, productType, purchaseToken, purchaseState, acknowledged);
    }

    @Override
    public String toString() {
        return "Purchase{product='" + productId + "', token='" + purchaseToken + "', state=" + purchaseState
                + ", acknowledged=" + acknowledged + "}";
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
