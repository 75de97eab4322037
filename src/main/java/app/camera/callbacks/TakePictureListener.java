package app.camera.callbacks;

/**
 * Receives the frames that the renderer captures.
 */
public interface TakePictureListener {
}
