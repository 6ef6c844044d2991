// Stand-in for Google Play Billing (com.android.billingclient:billing): BillingClient, the members the
// app calls. No Play Store and no network: startConnection connects (setup OK, posted on the main
// looper); product queries answer placeholder details for the ids asked; no purchases are held; a
// billing flow ends unpaid (USER_CANCELED, no purchases). Only a test's own call to
// purchaseNextFlowForTest makes the next flow for that product end PURCHASED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.UUID;

public final class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int FEATURE_NOT_SUPPORTED = -2;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String PRODUCT_DETAILS = "fff";
    }

    /**
     * Purchases the (stand-in) Play account of each running app holds; only a test's hook ever
     * adds one.
     */
    private static final Map<Context, List<Purchase>> accounts = new WeakHashMap<>();
    private final List<Purchase> heldPurchases;
    private static String paidProductForTest;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;
    private volatile boolean closed;

    private BillingClient(Context app, PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
        synchronized (accounts) {
            List<Purchase> held = accounts.get(app);
            if (held == null) {
                held = new ArrayList<>();
                accounts.put(app, held);
            }
            this.heldPurchases = held;
        }
    }

    public static Builder newBuilder(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        return new Builder(context.getApplicationContext());
    }

    /**
     * Test-only: the next billing flow launched for {@code productId} ends PURCHASED (not yet
     * acknowledged) and the purchase is held from then on. Nothing in the app calls this.
     */
    @VisibleForTesting
    public static synchronized void purchaseNextFlowForTest(String productId) {
        paidProductForTest = productId;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        if (ready) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            return;
        }
        closed = false;
        mainHandler.post(() -> {
            if (closed) {
                return;
            }
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        closed = true;
        ready = false;
    }

    /**
     * The feature argument is ignored in this stub: once connected, every feature gives OK. Play
     * Billing can answer FEATURE_NOT_SUPPORTED for a feature the device lacks.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        return result(BillingResponseCode.OK, "");
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        String[] product = params.getProduct();
        Purchase paid = null;
        synchronized (BillingClient.class) {
            if (product != null && product[0].equals(paidProductForTest)) {
                paidProductForTest = null;
                paid = new Purchase(product[0], product[1], UUID.randomUUID().toString(),
                        Purchase.PurchaseState.PURCHASED, false);
                heldPurchases.add(paid);
            }
        }
        final Purchase purchase = paid;
        mainHandler.post(() -> {
            if (purchase != null) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                        Collections.singletonList(purchase));
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled the purchase."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    /**
     * Here and in the other query methods and acknowledgePurchase, this stub calls the listener at
     * once on the caller's thread. Play Billing answers asynchronously on the main thread.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String id = product.getProductId();
            List<ProductDetails.SubscriptionOfferDetails> offers = null;
            if (ProductType.SUBS.equals(product.getProductType())) {
                offers = Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-token-" + id));
            }
            details.add(new ProductDetails(id, product.getProductType(), "Placeholder " + id, offers));
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            listener.onSkuDetailsResponse(disconnected(), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            // Every SKU gets the same fixed price in this stub; in Play Billing the price comes
            // from the product set up in the Play Console.
            details.add(new SkuDetails(sku, params.getSkuType(), "Placeholder " + sku, "$0.99"));
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        queryPurchasesAsync(params.getProductType(), listener);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : heldPurchases) {
                if (purchase.getProductType().equals(productType)) {
                    purchases.add(purchase);
                }
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            listener.onAcknowledgePurchaseResponse(disconnected());
            return;
        }
        synchronized (BillingClient.class) {
            for (int i = 0; i < heldPurchases.size(); i++) {
                if (heldPurchases.get(i).getPurchaseToken().equals(params.getPurchaseToken())) {
                    heldPurchases.set(i, heldPurchases.get(i).acknowledged());
                    listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
                    return;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."));
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context app;
        private PurchasesUpdatedListener listener;

        private Builder(Context app) {
            this.app = app;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing in this stub. In Play Billing, build() throws unless pending purchases were
         * enabled, a check this stub's build() leaves out.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(app, listener);
        }
    }
}
