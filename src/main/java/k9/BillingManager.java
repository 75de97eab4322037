package k9;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import callbacks.ConnectionCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import m9.PurchaseRecord;

/**
 * Wraps Play Billing for the settings screen: connects, looks up the products and the purchases
 * already made, launches a purchase and reports each bought product to its listener.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    /** The state that getPurchaseState gives a completed purchase; only it counts as bought. */
    public static final int OWNED = 3;

    public final Activity activity;
    /**
     * The product ids looked up when queryProducts is set; fill this before connect, because
     * onConnected reads it once.
     */
    public List productIds = new ArrayList();
    public boolean queryProducts;
    public boolean queryPurchases;
    public BillingListener listener;
    public BillingClient billingClient;
    /**
     * Keyed by product id; an id is only purchasable after a successful lookup has put its details
     * here.
     */
    public final Map<String, SkuDetails> products = new HashMap<>();

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    public final void connect() {
        // Play Billing refuses to build a client unless pending purchases are enabled.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new ConnectionCallback(this));
    }

    /** Runs once the store is connected: asks for the products and the owned purchases. */
    public final void onConnected() {
        if (queryProducts) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(productIds).setType(BillingClient.SkuType.INAPP).build();
            billingClient.querySkuDetailsAsync(params, (result, details) -> {
                // A failed or empty answer leaves earlier entries as they were, and the listener
                // hears nothing.
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) return;
                // A product listed again replaces its earlier details.
                for (SkuDetails detail : details) products.put(detail.getSku(), detail);
                if (listener != null) listener.onProductsFetched(details);
            });
        }
        if (queryPurchases) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> {
                // On a failed query nothing is reported, so the listener keeps its last state.
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) report(purchases);
            });
        }
    }

    /** Opens the store's purchase sheet for a product the store has listed; others are ignored. */
    public final void launchPurchase(Activity activity, String productId) {
        SkuDetails details = products.get(productId);
        if (details == null) return;
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed purchase, or a null list, reports nothing.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) report(purchases);
    }

    private void report(List<Purchase> purchases) {
        List<PurchaseRecord> records = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // One record per product id, so a purchase covering two products gives two records
            // sharing one Purchase.
            for (String sku : purchase.getSkus()) records.add(new PurchaseRecord(purchase, sku));
        }
        // An empty list is still reported; with no listener set, the records are dropped.
        if (listener != null) listener.updatePurchaseState(records);
    }

    /** OWNED (3) for a completed purchase; any other state is passed on as the store gives it. */
    public final int getPurchaseState(Purchase purchase) {
        int state = purchase.getPurchaseState();
        // Only PURCHASED becomes 3; pending and other states pass through unchanged.
        return state == Purchase.PurchaseState.PURCHASED ? OWNED : state;
    }
}
