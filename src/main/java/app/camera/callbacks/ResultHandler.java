package app.camera.callbacks;

/**
 * Handles a result that a picker hands back to the camera screen.
 */
public interface ResultHandler {
}
