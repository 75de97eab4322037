/*
 * A lazily created, shared holder for transform state: an aspect ratio, a two-element preview
 * aspect ratio, a 16-float matrix, and index, mode and zoom values. mode starts at 1, and index
 * and zoom start at 0.
 */
package app.camera.callbacks;

import app.camera.AspectRatio;

public final class TransformState {
    public static TransformState instance;
    public AspectRatio aspectRatio;
    public final float[] previewAspectRatio = new float[2];
    public final float[] matrix = new float[16];
    public int index = 0;
    public int mode = 1;
    public int zoom;

    /**
     * Returns the stored instance and creates it on the first call. Because instance is a public
     * static field, it can also be replaced directly.
     */
    public static TransformState getInstance() {
        if (instance == null) {
            instance = new TransformState();
        }
        return instance;
    }
}
