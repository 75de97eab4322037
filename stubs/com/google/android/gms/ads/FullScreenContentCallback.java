/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback: hears when
 * a full-screen ad shows and when it is dismissed. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
