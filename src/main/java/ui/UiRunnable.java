package ui;

import android.app.Activity;
import android.graphics.Bitmap;

import film.camera.vintage.rni.feature.camera.CameraActivity;

/**
 * Work posted to a screen's UI thread; kind 13 hands a captured frame to the camera screen, which
 * saves it.
 */
public final class UiRunnable implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Object value;

    public UiRunnable(Activity activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            // The activity must be a CameraActivity and the value a Bitmap, or the casts throw.
            // Any other kind does nothing.
            case 13:
                ((CameraActivity) activity).savePicture((Bitmap) value);
                return;
            default:
        }
    }
}
