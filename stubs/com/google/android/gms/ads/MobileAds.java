/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds: there is no ad service
 * here, so initializing only reports back, on the main thread, that it is done. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, k4.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new k4.b_2()));
    }
}
