/*
 * Reacts to an interstitial ad being shown and then dismissed, for either a CameraActivity (type
 * 0) or an EditorActivity (any other type). When the ad is shown, the host's interstitialAd field
 * is cleared, so the host holds no ad afterwards. When the ad is dismissed, the camera host
 * carries out whichever navigation was deferred through flags on its view model, while the editor
 * host opens GalleryActivity with extra_show_preview set to true.
 */
package app.camera.callbacks;

import android.content.Intent;

import app.core.viewmodel.BaseActivity;
import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.editor.EditorActivity;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

public final class NavigationCallback extends com.google.android.gms.ads.FullScreenContentCallback {
    public final int type;
    public final BaseActivity host;

    public NavigationCallback(BaseActivity host, int type) {
        super();
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int type = this.type;
        BaseActivity host = this.host;
        switch (type) {
            case 0:
                CameraActivity activity = (CameraActivity)host;
                FilmViewModel viewModel = activity.cameraViewModel;
                if (viewModel != null) {
                    // The gallery takes priority over the editor. If both flags are set, only
                    // openGalleryPending is cleared and acted on. openEditorPending stays set
                    // until a later dismissal.
                    if (viewModel.openGalleryPending) {
                        // Each flag is cleared before navigating, so a later dismissal does not
                        // repeat the same navigation.
                        viewModel.openGalleryPending = false;
                        int[] anims = {R.anim.slide_in_right, R.anim.slide_out_left};
                        activity.navigateTo(GalleryActivity.class, false, anims);
                    } else if (viewModel.openEditorPending) {
                        viewModel.openEditorPending = false;
                        activity.openEditor();
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                return;
            default:
                EditorActivity activity2 = (EditorActivity)host;
                // This call does nothing except throw NullPointerException when the host is null.
                activity2.getClass();
                Intent intent = new Intent(activity2, GalleryActivity.class);
                intent.putExtra("extra_show_preview", true);
                int[] anims2 = {R.anim.slide_in_right, R.anim.slide_out_left};
                activity2.startActivity(intent);
                // The transition is overridden right after startActivity, so that it applies to
                // the launch just started: the new screen slides in from the right and the old one
                // slides out to the left.
                activity2.overridePendingTransition(anims2[0], anims2[1]);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int type = this.type;
        BaseActivity host = this.host;
        switch (type) {
            case 0:
                ((CameraActivity)host).interstitialAd = null;
                return;
            default:
                ((EditorActivity)host).interstitialAd = null;
        }
    }
}
