/*
 * Turns raw sensor readings into one of four quadrants and, when the quadrant changes, asks the
 * camera activity to rotate its controls between two angles. While the view model reports
 * recording, the rotation may be parked on the activity instead. lastOrientation holds the
 * previous quadrant, so repeated readings inside one quadrant do nothing.
 */
package app.camera;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import film.camera.vintage.rni.feature.camera.CameraActivity;

import app.camera.callbacks.CameraEventHandler;
import app.camera.callbacks.FilmViewModel;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrientationListener extends OrientationEventListener {
    public int lastOrientation;

    public OrientationListener(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void handleRotation(int orientation) {
        // Negative readings, such as ORIENTATION_UNKNOWN when the device lies flat, are ignored
        // and leave lastOrientation unchanged.
        if (orientation >= 0) {
            int quadrant = 0;
            if (orientation > 45) {
                if (orientation <= 135) {
                    quadrant = 3;
                } else if (orientation <= 225) {
                    quadrant = 2;
                } else if (orientation <= 315) {
                    quadrant = 1;
                }
            }
            int last = this.lastOrientation;
            if (quadrant != last) {
                // Angles take the short way across the 0/360 seam: quadrant 0 to 3 gives 360 to
                // 270, 3 to 0 gives 270 to 360, and 1 to 0 gives 90 to 0.
                int fromDegrees = last != 0 ? last != 1 ? last != 2 ? 270 : 180 : 90 : quadrant == 3 ? 360 : 0;
                int toDegrees = quadrant != 0 ? quadrant != 1 ? quadrant != 2 ? 270 : 180 : 90 : last == 1 ? 0 : 360;
                // The cast assumes the concrete listener is a CameraEventHandler; any other
                // subclass fails here with ClassCastException.
                CameraActivity cameraActivity = ((CameraEventHandler) this).activity;
                FilmViewModel filmViewModel = cameraActivity.cameraViewModel;
                if (filmViewModel != null) {
                    if (!filmViewModel.isRecording.get()) {
                        cameraActivity.rotateControls(fromDegrees, toDegrees);
                    } else if (fromDegrees != filmViewModel.durationSeconds.get() && toDegrees != filmViewModel.elapsedSeconds.get()) {
                        // Remember the rotation so it can be applied later
                        cameraActivity.pendingFromDegrees = fromDegrees;
                        cameraActivity.pendingToDegrees = toDegrees;
                        cameraActivity.hasPendingRotation = true;
                    }
                    this.lastOrientation = quadrant;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        handleRotation(orientation);
    }
}
