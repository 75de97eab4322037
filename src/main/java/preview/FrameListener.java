package preview;

/**
 * Hears each frame the renderer draws, on the GL thread, with the camera texture's transform.
 */
public interface FrameListener {
    /**
     * Runs on the GL thread for every frame, so view work must be posted to the UI thread.
     */
    void onFrame(float[] transformMatrix);
}
