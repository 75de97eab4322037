/* Stand-in for Play Billing's BillingClientStateListener: hears whether the connection to the store is up. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
    void onBillingServiceDisconnected();
}
