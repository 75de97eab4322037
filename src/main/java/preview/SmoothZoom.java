package preview;

import android.hardware.Camera;

/**
 * Provides a callback to listen for when the smooth zoom is completed.
 */
public final class SmoothZoom implements Camera.OnZoomChangeListener {

    public final Camera camera;
    public final int cameraId;

    public Runnable callback = null;

    public SmoothZoom(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }

    @Override
    public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {
        if (stopped && callback != null) {
            callback.run();
        }
    }
}
