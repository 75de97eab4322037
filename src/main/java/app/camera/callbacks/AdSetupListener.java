package app.camera.callbacks;

import config.AppConfig;
import app.core.viewmodel.BaseActivity;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

/**
 * Runs once ad setup reports back; type 0 belongs to the camera screen, other values to the
 * gallery screen.
 */
public final class AdSetupListener implements k4.c_2 {
    public final int type;
    public final BaseActivity host;

    public AdSetupListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void a(k4.b_2 result) {
        int type = this.type;
        BaseActivity host = this.host;
        switch (type) {
            case 0:
                // The host is cast to the screen its type implies, so a wrong pairing fails with a
                // class cast.
                CameraActivity activity = (CameraActivity)host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                g4.f_2 requestBuilder = new g4.f_2();
                g4.g_2 adRequest = new g4.g_2(requestBuilder);
                Boolean debugMode = AppConfig.DEBUG_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(debugMode, "DEBUG_MODE");
                // DEBUG_MODE alone decides which interstitial unit id is requested.
                String adUnitId = debugMode ? "ca-app-pub-3940256099942544/1033173712" : "YOUR_INTERSTITIAL_AD_UNIT_ID";
                // The load result goes to AdLoadCallback, which stores or clears the camera
                // screen's interstitial.
                p4.a_2.a(activity, adUnitId, adRequest, new AdLoadCallback(activity, 0));
                return;
            default:
                GalleryActivity activity2 = (GalleryActivity)host;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                (activity2.adHandle = new g4.j_2(activity2)).setAdSize(g4.h_2.h);
                g4.l_2 adHandle3 = activity2.adHandle;
                if (adHandle3 != null) {
                    Boolean debugMode2 = AppConfig.DEBUG_MODE;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(debugMode2, "DEBUG_MODE");
                    adHandle3.setAdUnitId(debugMode2 ? "ca-app-pub-3940256099942544/6300978111" : "YOUR_BANNER_AD_UNIT_ID");
                }
                g4.f_2 requestBuilder2 = new g4.f_2();
                g4.g_2 adRequest2 = new g4.g_2(requestBuilder2);
                g4.l_2 adHandle4 = activity2.adHandle;
                if (adHandle4 != null) {
                    // The listener is attached before the request is made, so it is in place for
                    // the load outcome.
                    adHandle4.setAdListener(new gallery.GalleryAdListener(activity2, 1));
                }
                g4.l_2 adHandle5 = activity2.adHandle;
                if (adHandle5 != null) {
                    adHandle5.b(adRequest2);
                }
        }
    }
}
