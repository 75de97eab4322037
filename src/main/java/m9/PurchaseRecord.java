package m9;

import com.android.billingclient.api.Purchase;

/**
 * One bought product: the store's purchase and the product id it is stored under.
 */
public final class PurchaseRecord {
    public final Purchase purchase;
    /**
     * A purchase covering several products gives one record per id.
     */
    public final String sku;

    public PurchaseRecord(Purchase purchase, String sku) {
        this.purchase = purchase;
        this.sku = sku;
    }
}
