/* Stand-in for Play Billing's SkuDetailsResponseListener: receives the products the store lists. */
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, java.util.List<SkuDetails> details);
}
