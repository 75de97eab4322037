/*
 * Orientation listener bound to a CameraActivity, which it both passes to OrientationListener and
 * keeps as a public field.
 */
package app.camera.callbacks;

import film.camera.vintage.rni.feature.camera.CameraActivity;
import app.camera.OrientationListener;

public final class CameraEventHandler extends OrientationListener {
    public final CameraActivity activity;

    public CameraEventHandler(CameraActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
