package preview;

import android.hardware.Camera;

/**
 * Provides a callback to listen for when the smooth zoom is completed.
 */
public final class SmoothZoom implements Camera.OnZoomChangeListener {

    public final Camera camera;
    public final int zoomLevel;

    public Runnable callback = null;

    public SmoothZoom(Camera camera, int zoomLevel) {
        this.camera = camera;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void onZoomChange(int zoomValue, boolean stopped, Camera camera) {
        if (stopped && callback != null) {
            callback.run();
        }
    }
}
