/*
 * Wraps one CameraActivity reference, which is set once in the constructor and never reassigned.
 */
package app.camera.callbacks;

import film.camera.vintage.rni.feature.camera.CameraActivity;

public final class CameraActivityHolder {
    public final CameraActivity activity;

    public CameraActivityHolder(CameraActivity activity) {
        this.activity = activity;
    }
}
