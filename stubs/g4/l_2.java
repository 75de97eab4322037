/* Stand-in for Google Mobile Ads' com.google.android.gms.ads.BaseAdView (named g4.l_2 in the app):
 * an empty view; there is no ad service here, so loading (b) reports that no ad was filled. */
package g4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

public abstract class l_2 extends FrameLayout {
    public h_2 adSize;
    public String adUnitId;
    public AdListener adListener;

    public l_2(Context context) {
        super(context);
    }

    public void setAdSize(h_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void b(g_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(new m_2(3, "No fill."));
        });
    }
}
