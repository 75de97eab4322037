/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest: made from its Builder. */
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static final class Builder {
    }
}
