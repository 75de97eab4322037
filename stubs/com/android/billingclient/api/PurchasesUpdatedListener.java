/* Stand-in for Play Billing's PurchasesUpdatedListener: hears of purchases as they are made. */
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, java.util.List<Purchase> purchases);
}
