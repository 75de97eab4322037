/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd: there
 * is no ad service here, so a load always reports that no ad was filled. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.v21;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, v21 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
