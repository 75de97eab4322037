/*
 * Receives the result of an interstitial ad load for a CameraActivity and records it on that
 * activity. On success the ad is stored in the activity's interstitialAd field and given the
 * activity's adContentCallback, so that the activity's own full-screen callbacks run when the ad
 * is shown. On failure the field is set to null, so the activity then holds no ad. Every type
 * value leads to the same outcome.
 */
package app.camera.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.v21;

import film.camera.vintage.rni.feature.camera.CameraActivity;

public final class AdLoadCallback extends v21 {
    public final int type;
    public final CameraActivity activity;

    public AdLoadCallback(CameraActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    public final void onAdLoaded(InterstitialAd ad) {
        int type = this.type;
        CameraActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(activity.adContentCallback);
                return;
            default:
                activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(activity.adContentCallback);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int type = this.type;
        CameraActivity activity = this.activity;
        switch (type) {
            case 0:
                activity.interstitialAd = null;
                return;
            default:
                activity.interstitialAd = null;
        }
    }

    @Override
    public final void onAdLoaded(Object value) {
        switch (type) {
            case 0:
                onAdLoaded((InterstitialAd)value);
                return;
            default:
                onAdLoaded((InterstitialAd)value);
        }
    }
}
