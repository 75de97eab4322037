package player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import filters.ArtGlFilter;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Plays a video through a GL filter: the player draws into a SurfaceTexture that this view makes
 * on its GL thread, and each new frame is drawn with the filter. The view keeps the video's aspect
 * inside the space it is given.
 */
public final class GlPlayerView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    /** Told on the GL thread once the texture that takes the video frames exists. */
    public interface SurfaceListener {
        void onSurfaceCreated(SurfaceTexture surfaceTexture);
    }

    /**
     * Width over height; it stays 1, a square, until setVideoAspect is called.
     */
    public float videoAspect = 1f;
    public SurfaceListener surfaceListener;
    public ArtGlFilter glFilter;
    public SurfaceTexture surfaceTexture;
    public int texture;
    public int width;
    public int height;
    public boolean filterReady;
    public final float[] transform = new float[16];

    public GlPlayerView(Context context) {
        super(context);
        // A GLES 2.0 context, which the GLES20 calls below need.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Draws only on requestRender, which onFrameAvailable calls for each video frame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setVideoAspect(float aspect) {
        videoAspect = aspect;
        // Measures again so onMeasure applies the new aspect.
        requestLayout();
    }

    public void setSurfaceListener(SurfaceListener listener) {
        surfaceListener = listener;
    }

    public void setGlFilter(final ArtGlFilter filter) {
        // Set up on the GL thread, where the program can be compiled.
        queueEvent(() -> {
            glFilter = filter;
            // Cleared so that onDrawFrame runs setup for this filter before its first draw.
            filterReady = false;
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // With no size yet or an aspect of 0 or less, the measure from super stands.
        if (w > 0 && h > 0 && videoAspect > 0) {
            // Example: in a 1000x500 box (ratio 2), an aspect of 1.5 narrows the width to
            // round(500 * 1.5) = 750; an aspect of 2.5 lowers the height to round(1000 / 2.5) =
            // 400.
            if (w / (float) h > videoAspect) {
                w = Math.round(h * videoAspect);
            } else {
                h = Math.round(w / videoAspect);
            }
            setMeasuredDimension(w, h);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] names = new int[1];
        GLES20.glGenTextures(1, names, 0);
        texture = names[0];
        // SurfaceTexture frames can only be sampled through the external OES target.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        // Linear both ways; external textures take no mipmaps.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        surfaceTexture = new SurfaceTexture(texture);
        // Each new video frame then asks for a redraw.
        surfaceTexture.setOnFrameAvailableListener(this);
        // Called on the GL thread; a listener set after the surface is created is never told.
        if (surfaceListener != null) {
            surfaceListener.onSurfaceCreated(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept for the filter's draw.
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Latches the newest frame on the GL thread. The transform is read after it so that it
        // matches this frame.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(transform);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (glFilter != null) {
            // setup runs once per filter, here on the GL thread, before that filter's first draw.
            if (!filterReady) {
                glFilter.setup();
                filterReady = true;
            }
            glFilter.draw(texture, transform, width, height);
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May arrive on any thread; requestRender can be called from any of them.
        requestRender();
    }
}
