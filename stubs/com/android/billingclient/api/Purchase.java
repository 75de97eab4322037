/* Stand-in for Play Billing's Purchase: the products bought and the purchase's state. */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String sku;
    private final int state;

    Purchase(String sku, int state) {
        this.sku = sku;
        this.state = state;
    }

    public List<String> getSkus() {
        return Collections.singletonList(sku);
    }

    public int getPurchaseState() {
        return state;
    }
}
