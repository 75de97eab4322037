package k9;

import java.util.List;

/**
 * Hears what the billing wrapper learns from the store.
 */
public interface BillingListener {
    /** The purchases the store reports, one PurchaseRecord per bought product. */
    void updatePurchaseState(List purchases);

    /** The products the store lists, with their prices (SkuDetails). */
    void onProductsFetched(List products);
}
