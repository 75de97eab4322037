/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.FullScreenContentCallback, whose
 * methods the app overrides only under their obfuscated names: n() is onAdDismissedFullScreenContent
 * and q() is onAdShowedFullScreenContent. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void n() {
    }

    public void q() {
    }
}
