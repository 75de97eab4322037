/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, which the app names only by its
 * obfuscated name: it hears how an interstitial load went. */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class v21 {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
