package app.camera.callbacks;

import film.camera.vintage.rni.feature.camera.CameraActivity;
import preview.EventHandler;

/**
 * Camera-screen event handler; keeps its own reference to the activity beside the one passed to
 * the parent.
 */
public final class CameraEventHandler extends EventHandler {
    public final CameraActivity activity;

    public CameraEventHandler(CameraActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
