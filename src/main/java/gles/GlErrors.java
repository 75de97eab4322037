package gles;

import android.opengl.GLES20;
import android.util.Log;

/**
 * The GL error check that the renderers run at the start and end of each frame.
 */
public final class GlErrors {
    private GlErrors() {
    }

    /** Logs, under the given step's name, any GL error that is pending. */
    public static void check(String step) {
        // glGetError reports and clears one error flag per call. Any other pending errors wait for
        // the next check.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e("GlError", step + ": glError " + error);
        }
    }
}
