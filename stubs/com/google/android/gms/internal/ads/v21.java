/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, which the app names only by its
 * obfuscated name: o(LoadAdError) is onAdFailedToLoad and p(Object) is onAdLoaded. */
package com.google.android.gms.internal.ads;

public abstract class v21 {
    public void o(g4.m_2 error) {
    }

    public void p(Object ad) {
    }
}
