/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd (named
 * p4.a_2 in the app): there is no ad service here, so a load always reports that no ad was
 * filled; a(...) is load and b(...) is setFullScreenContentCallback. */
package p4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.v21;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, g4.g_2 request, v21 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.o(new g4.m_2(3, "No fill.")));
    }

    public abstract void b(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
