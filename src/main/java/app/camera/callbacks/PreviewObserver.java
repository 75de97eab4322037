package app.camera.callbacks;

/**
 * Watches the camera preview's surface; the renderer hands the camera texture to it.
 */
public interface PreviewObserver {
}
