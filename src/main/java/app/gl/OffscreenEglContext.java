package app.gl;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * Creates and initiates offscreen render context.
 *
 * @param width Width of the pixel-buffer
 * @param height Height of the pixel-buffer
 * */
public final class OffscreenEglContext {
    public EGLConfig configs[];
    public final EGLDisplay display;
    public final EGLSurface surface;
    public final EGL10 egl;
    public final EGLConfig config;
    public final EGLContext context;
    public final GL10 gl;

    public GLSurfaceView.Renderer renderer;
    public Bitmap bitmap;
    public final String threadName;

    /**
     * The new context is made current on the calling thread, whose name is kept in threadName. GL
     * calls through gl must come from that thread.
     */
    public OffscreenEglContext(int width, int height) {
        int[] version = new int[2];   // Holds major and minor number of EGL version.
        // Pixel-buffer size in pixels; for example, 1080 and 1920 give a 1080x1920 offscreen
        // surface.
        int[] pixelBufferAttributes = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };
        // Initialize EGL10.
        egl = (EGL10) EGLContext.getEGL();

        // Get reference to the default EGL display.
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        // Initialize the display; the version numbers are not used.
        egl.eglInitialize(display, version);

        // Get configuration.
        int[] attrib_list = {
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        };
        int[] num_config = new int[1];
        // A null array only asks for the number of matching configs; the second call fills an
        // array of that size. If nothing matches, the count is 0 and configs[0] throws.
        egl.eglChooseConfig(display, attrib_list, null, 0, num_config);

        configs = new EGLConfig[num_config[0]];
        egl.eglChooseConfig(display, attrib_list, configs, num_config[0], num_config);
        config = configs[0];

        // Create a context with attributes.
        int[] contextAttrib = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextAttrib);

        // Create a buffer-surface with attributes
        surface = egl.eglCreatePbufferSurface(display, config, pixelBufferAttributes);

        // make the context for program-execution.
        egl.eglMakeCurrent(display, surface, surface, context);

        gl = (GL10) context.getGL();

        threadName = Thread.currentThread().getName();
    }
}
