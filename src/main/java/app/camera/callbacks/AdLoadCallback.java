package app.camera.callbacks;

import com.google.android.gms.internal.ads.v21;

import film.camera.vintage.rni.feature.camera.CameraActivity;

/**
 * Receives the interstitial load result for the camera screen.
 */
public final class AdLoadCallback extends v21 {
    public final int type;
    public final CameraActivity activity;

    public AdLoadCallback(CameraActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    public final void onAdLoaded(p4.a_2 ad) {
        int type = this.type;
        CameraActivity activity = this.activity;
        switch (type) {
            case 0:
                // The loaded ad is stored first and then given the screen's content callback, so
                // dismissal reaches that screen.
                activity.interstitialAd = ad;
                ad.b(activity.adContentCallback);
                return;
            default:
                activity.interstitialAd = ad;
                ad.b(activity.adContentCallback);
        }
    }

    @Override
    public final void o(g4.m_2 error) {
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
    public final void p(Object value) {
        switch (type) {
            case 0:
                onAdLoaded((p4.a_2)value);
                return;
            default:
                onAdLoaded((p4.a_2)value);
        }
    }
}
