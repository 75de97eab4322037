/*
 * Runs once the mobile ads SDK reports that initialization is complete, then starts an ad load for
 * the host activity, with the kind of ad chosen by type. Type 0 treats the host as a
 * CameraActivity and loads an interstitial whose result arrives later through AdLoadCallback. Any
 * other type treats the host as a GalleryActivity. It creates a banner AdView, stores it in
 * adHandle, sets its unit ID, attaches a GalleryAdListener and requests an ad. On both paths
 * AppConfig.DEBUG_MODE picks between two ad unit IDs.
 */
package app.camera.callbacks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import config.AppConfig;
import app.core.viewmodel.BaseActivity;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

public final class AdSetupListener implements OnInitializationCompleteListener {
    public final int type;
    public final BaseActivity host;

    public AdSetupListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus result) {
        int type = this.type;
        BaseActivity host = this.host;
        switch (type) {
            case 0:
                // The cast throws ClassCastException if type 0 is paired with a host that is not a
                // CameraActivity.
                CameraActivity activity = (CameraActivity)host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                AdRequest.Builder requestBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(requestBuilder);
                Boolean debugMode = AppConfig.DEBUG_MODE;
                // DEBUG_MODE is a boxed Boolean. This check makes a null value fail here with a
                // named message rather than at the unboxing on the next line.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(debugMode, "DEBUG_MODE");
                String adUnitId = debugMode ? "ca-app-pub-3940256099942544/1033173712" : "YOUR_INTERSTITIAL_AD_UNIT_ID";
                // The load is asynchronous. This method returns at once, and the ad or the failure
                // reaches the activity only through the AdLoadCallback.
                InterstitialAd.load(activity, adUnitId, adRequest, new AdLoadCallback(activity, 0));
                return;
            default:
                GalleryActivity activity2 = (GalleryActivity)host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                (activity2.adHandle = new AdView(activity2)).setAdSize(AdSize.BANNER);
                // Each later step rereads adHandle and skips itself when the field is null.
                BaseAdView adHandle3 = activity2.adHandle;
                if (adHandle3 != null) {
                    Boolean debugMode2 = AppConfig.DEBUG_MODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(debugMode2, "DEBUG_MODE");
                    adHandle3.setAdUnitId(debugMode2 ? "ca-app-pub-3940256099942544/6300978111" : "YOUR_BANNER_AD_UNIT_ID");
                }
                AdRequest.Builder requestBuilder2 = new AdRequest.Builder();
                AdRequest adRequest2 = new AdRequest(requestBuilder2);
                BaseAdView adHandle4 = activity2.adHandle;
                if (adHandle4 != null) {
                    // The listener is attached before loadAd, so it is already in place when load
                    // events are delivered.
                    adHandle4.setAdListener(new gallery.GalleryAdListener(activity2, 1));
                }
                BaseAdView adHandle5 = activity2.adHandle;
                if (adHandle5 != null) {
                    adHandle5.loadAd(adRequest2);
                }
        }
    }
}
