/*
 * Receives the Uri returned by an activity result launcher in CameraActivity and routes it into
 * the editor flow. A null result is ignored, and no state changes.
 */
package app.camera.callbacks;

import android.app.Dialog;
import android.net.Uri;

import film.camera.vintage.rni.feature.camera.CameraActivity;

public final class CameraResultCallback implements androidx.activity.result.ActivityResultCallback, ResultHandler {
    public final CameraActivity activity;

    public CameraResultCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object value) {
        Uri uri = (Uri)value;
        CameraActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        if (uri != null) {
            // Any open dialog is dismissed before the flow moves on.
            Dialog dialog = activity.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // An unset cameraViewModel throws UninitializedPropertyAccessException, and no
            // navigation happens.
            FilmViewModel viewModel = activity.cameraViewModel;
            if (viewModel == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }
            // The Uri and the pending flag are stored first, so NavigationCallback can still open
            // the editor after an interstitial closes.
            viewModel.selectedUri = uri;
            viewModel.openEditorPending = true;
            // When an interstitial is shown, the editor opens once it is dismissed
            if (!activity.showInterstitialAd()) {
                activity.openEditor();
            }
        }
    }
}
