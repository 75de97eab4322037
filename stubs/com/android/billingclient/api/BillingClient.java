/* Stand-in for Play Billing's BillingClient (com.android.billingclient.api): a store that is
 * always reachable and where nothing is bought. It lists every product the app asks for, at the
 * price the static prices map holds for it (a test may set one) or else at the store's one list
 * price, reports no purchases, and lets a launched purchase flow
 * wait: only a test's own call of completePurchase() completes it, and disconnect() drops the
 * service. Each client keeps its own purchases. Callbacks arrive on the main thread. */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int ITEM_ALREADY_OWNED = 7;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only returns the builder; Play Billing's build() throws when this was not called, and
         * this stub's build() never does.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * A null listener is accepted here, where Play Billing's build() throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** The store's prices by product id; a product not in it sells at LIST_PRICE. */
    public static final Map<String, String> prices = new HashMap<>();
    public static final String LIST_PRICE = "$0.99";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private final List<Purchase> purchases = new ArrayList<>();
    private BillingClientStateListener stateListener;
    private boolean connected;
    private String pendingSku;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        connected = true;
        main.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            found.add(new SkuDetails(sku, prices.getOrDefault(sku, LIST_PRICE)));
        }
        main.post(() -> listener.onSkuDetailsResponse(result(), connected ? found : null));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> owned = new ArrayList<>(purchases);
        main.post(() -> listener.onQueryPurchasesResponse(result(), connected ? owned : Collections.emptyList()));
    }

    /** Opens the store's purchase sheet for the product; it stays open until completePurchase(). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) return result();
        String sku = params.getSkuDetails().getSku();
        for (Purchase purchase : purchases) {
            if (purchase.getSkus().contains(sku)) return new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED);
        }
        pendingSku = sku;
        return result();
    }

    /** The user's approval on the open purchase sheet: the product is bought and reported. */
    public void completePurchase() {
        if (pendingSku == null) throw new IllegalStateException("no purchase flow is open");
        Purchase purchase = new Purchase(pendingSku, Purchase.PurchaseState.PURCHASED);
        pendingSku = null;
        purchases.add(purchase);
        List<Purchase> updated = Collections.singletonList(purchase);
        main.post(() -> purchasesListener.onPurchasesUpdated(result(), updated));
    }

    /** The billing service goes away. */
    public void disconnect() {
        connected = false;
        main.post(stateListener::onBillingServiceDisconnected);
    }

    private BillingResult result() {
        return new BillingResult(connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }
}
