/*
 * Shows the camera preview through OpenGL ES 2.0, turns touch input into pinch zoom and
 * tap-to-focus, and grabs still pictures from the rendered output. Camera frames arrive in a
 * SurfaceTexture created in onSurfaceCreated; onFrameAvailable counts each one and requests a
 * render. onDrawFrame then latches the pending frame, draws it with ArtFilterRenderer and passes
 * the texture transform to frameListener. Setting captureRequested makes the next draw read the
 * framebuffer, fix channel order, crop and orientation, and post the bitmap to the UI thread.
 * Touch input is ignored until setListener runs, and the controller receives the SurfaceTexture
 * only if setObserver ran before the surface was created.
 */
package app.camera.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import preview.ArtFilterRenderer;
import preview.CameraController;
import preview.FrameListener;
import preview.Orientation;
import preview.SmoothZoom;

import film.camera.vintage.rni.feature.recorder.DrawingView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.camera.AspectRatio;

import gles.GlErrors;

import tasks.GlEventRunnable;

import ui.UiRunnable;

public final class CameraRenderer extends GLSurfaceView
        implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

    public ArtFilterRenderer renderer;
    /**
     * Texture name of the renderer's input pass; the SurfaceTexture is built on it, so camera
     * frames land in this texture.
     */
    public int textureId;

    public TakePictureListener pictureListener;
    public Bitmap bitmap;
    public int deviceRotation;

    public FrameListener frameListener;
    public CameraController listener;
    /**
     * A 4×4 matrix filled by SurfaceTexture.getTransformMatrix each time a new frame is latched;
     * it is also handed to frameListener.
     */
    public float[] transformMatrix;
    public SurfaceTexture surfaceTexture;
    /**
     * A request for a single capture, served and cleared by the next onDrawFrame.
     */
    public boolean captureRequested = false;

    public boolean touchEnabled = false;
    /**
     * The distance between the first two pointers at the previous pinch event; only its comparison
     * with the next distance matters.
     */
    public float lastPinchDistance;
    public int zoomLevel;
    public int maxZoom;
    public DrawingView drawingView;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * availableFrames counts frames announced by the SurfaceTexture, and consumedFrames counts
     * those latched in onDrawFrame; both restart at 0 with each new surface.
     */
    public int availableFrames = 0;
    public int consumedFrames = 0;
    public PreviewObserver observer;
    public Orientation orientation;

    public CameraRenderer(Context context) {
        super(context);
        // Layout-editor previews stop here, leaving GL setup and transformMatrix undone.
        if (isInEditMode()) return;

        transformMatrix = new float[16];

        // Keeping the EGL context across a pause lets the texture and SurfaceTexture survive a
        // resume, where the device allows it.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Draws happen only on requestRender, which onFrameAvailable calls for each camera frame.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);

        orientation = Orientation.getInstance();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false before setListener lets the event pass on to other views.
        if (!touchEnabled) return false;
        int pointerCount = event.getPointerCount();
        int action = event.getActionMasked();
        // Any multi-touch event first clears the focus indicator left by an earlier tap.
        if (pointerCount > 1) {
            DrawingView view = drawingView;
            Rect rect = new Rect(0, 0, 0, 0);
            view.focusPoint = new Point(0, 0);
            view.haveTouch = false;
            view.touchArea = rect;
            drawingView.invalidate();

            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                lastPinchDistance = pointerDistance(event);
            } else if (action == MotionEvent.ACTION_MOVE
                    && listener.camera.getParameters().isZoomSupported()) {
                listener.camera.cancelAutoFocus();
                float newPinchDistance = pointerDistance(event);
                // Each move event changes the zoom by one step in the direction the fingers moved,
                // clamped to 0..maxZoom; an unchanged distance leaves zoomLevel as it is.
                if (newPinchDistance > lastPinchDistance) {
                    if (zoomLevel < maxZoom) zoomLevel++;
                } else if (newPinchDistance < lastPinchDistance) {
                    if (zoomLevel > 0) zoomLevel--;
                }
                lastPinchDistance = newPinchDistance;

                int zoom = zoomLevel;
                CameraController controller = listener;
                SmoothZoom smoothZoom;
                if (controller.parameters.isZoomSupported()) {
                    int cameraMaxZoom = controller.parameters.getMaxZoom();
                    // The level is applied only when it lies within the camera's own maximum; the
                    // controller's zoom and settings keep it for later parameter writes such as
                    // the one in focusAt.
                    if (zoom >= 0 && zoom <= cameraMaxZoom) {
                        controller.zoom = zoom;
                        controller.settings.zoom = zoom;
                        smoothZoom = new SmoothZoom(controller.camera, zoom);
                    } else {
                        smoothZoom = null;
                    }
                } else {
                    smoothZoom = null;
                }
                smoothZoom.callback = new DrawingResetTask(this, 1);
                // Zoom smoothly where the camera supports it, otherwise jump to the level.
                Camera camera = smoothZoom.camera;
                Camera.Parameters parameters = camera.getParameters();
                boolean smoothZoomSupported = parameters.isSmoothZoomSupported();
                int target = smoothZoom.zoomLevel;
                if (smoothZoomSupported) {
                    camera.setZoomChangeListener(smoothZoom);
                    camera.startSmoothZoom(target);
                } else {
                    parameters.setZoom(target);
                    camera.setParameters(parameters);
                    smoothZoom.onZoomChange(target, true, camera);
                }
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            focusAt(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * Euclidean distance between pointers 0 and 1, for example 5 for (0,0) and (3,4); the event
     * must hold at least two pointers.
     */
    public static float pointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public final void focusAt(float x, float y) {
        // A 50-pixel square centred on the touch, used for the indicator as is and, after
        // conversion, for the camera.
        Rect focusArea = new Rect((int) (x - 25), (int) (y - 25), (int) (x + 25), (int) (y + 25));
        Point center = new Point((int) x, (int) y);
        // Converts the touched area from view pixels to camera area coordinates.
        final Rect meteringArea = new Rect(focusArea.left * 2000 / getWidth() - 1000,
                focusArea.top * 2000 / getHeight() - 1000, focusArea.right * 2000 / getWidth() - 1000,
                focusArea.bottom * 2000 / getHeight() - 1000);
        CameraController controller = listener;
        try {
            // For example, in a 1000-pixel-wide view a tap at x=500 gives left 475 and right 525,
            // which map to -50 and 50 on the camera's -1000..1000 scale, with integer division
            // truncating. The single area gets weight 1000 and serves for both focus and metering.
            ArrayList<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(meteringArea, 1000));
            controller.parameters.setFocusAreas(areas);
            controller.parameters.setMeteringAreas(areas);
            // Pinch zoom changes the camera without touching these cached parameters, so
            // controller.zoom is copied in to keep setParameters from moving the zoom back.
            controller.parameters.setZoom(controller.zoom);
            controller.camera.setParameters(controller.parameters);
            controller.camera.autoFocus(controller.autoFocusListener);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("CamFrameProcess", "Unable to autofocus");
        }
        if (drawingView != null) {
            drawingView.focusPoint = center;
            drawingView.haveTouch = true;
            drawingView.touchArea = focusArea;
            drawingView.invalidate();
            // new Handler() binds to the calling thread's looper, the UI thread for touch events,
            // and DrawingResetTask with 0 runs there one second later.
            new Handler().postDelayed(new DrawingResetTask(this, 0), 1000);
        }
    }

    public void setDrawingView(DrawingView drawingView) {
        this.drawingView = drawingView;
    }

    public void setListener(CameraController listener) {
        this.listener = listener;
        // Touch handling starts here. maxZoom is read only when the controller has a camera;
        // otherwise it keeps its previous value, 0 at first, and pinching cannot zoom in.
        touchEnabled = true;
        Camera camera = listener.camera;
        if (camera != null) {
            this.maxZoom = camera.getParameters().getMaxZoom();
        }
    }

    public void setVideoEncoder(FrameListener listener) {
        // queueEvent runs the runnable on the render thread, the same thread that runs
        // onDrawFrame.
        queueEvent(new GlEventRunnable(this, 24, listener));
    }

    public void setObserver(PreviewObserver observer) {
        this.observer = observer;
    }

    public void setTakePictureListener(TakePictureListener listener) {
        this.pictureListener = listener;
    }

    public final void updatePreviewSize(int width, int height) {
        // Rotations 90 and 270 swap width and height, and the preview size swaps too except under
        // AspectRatio.R11. For a 1080×1920 surface at 90, width becomes 1920 and height 1080, and
        // the preview becomes 1920×1080, or stays 1080×1920 under R11. Any other rotation value
        // leaves orientation untouched.
        switch (deviceRotation) {
            case 0:
            case 180:
            case 360:
                orientation.width = width;
                orientation.height = height;
                orientation.previewWidth = width;
                orientation.previewHeight = height;
                break;
            case 90:
            case 270:
                orientation.width = height;
                orientation.height = width;
                // This reads listener.settings, so a 90 or 270 rotation needs setListener to have
                // been called first.
                if (listener.settings.aspectRatio == AspectRatio.R11) {
                    orientation.previewWidth = width;
                    orientation.previewHeight = height;
                } else {
                    orientation.previewWidth = height;
                    orientation.previewHeight = width;
                }
                break;
        }
    }

    public void setDeviceRotation(int deviceRotation) {
        // Uses the last surface size, which is 0×0 until onSurfaceChanged has run.
        this.deviceRotation = deviceRotation;
        orientation.rotation = deviceRotation;
        updatePreviewSize(surfaceWidth, surfaceHeight);
    }

    @Override
    public final void onDrawFrame(GL10 gl10) {
        GlErrors.check("draw_S");
        GLES20.glClearColor(57f / 255f, 55f / 255f, 55f / 255f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The counters differ only when a frame has arrived since the last latch. At most one
        // updateTexImage runs per draw, and without a new frame the previous texture and matrix
        // are drawn again.
        if (consumedFrames != availableFrames) {
            if (surfaceTexture != null) {
                surfaceTexture.updateTexImage();
                surfaceTexture.getTransformMatrix(transformMatrix);
                consumedFrames++;
            }
        }
        if (renderer != null)
            renderer.renderFrame(textureId, transformMatrix, TransformState.getInstance().matrix, false);

        if (captureRequested) {
            int width = surfaceWidth;
            int height = surfaceHeight;
            // The whole surface is read as 4 bytes per pixel, for example 8,294,400 bytes for
            // 1080×1920.
            ByteBuffer b = ByteBuffer.allocateDirect(width * height * 4);
            b.order(ByteOrder.nativeOrder());
            int[] pixels = new int[width * height];
            GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, b);
            // Read as ints in native order, which on little-endian devices puts R in the low byte
            // and B in bits 16–23, the layout the swap below relies on.
            b.asIntBuffer().get(pixels);

            // Swap the red and blue channels of each pixel.
            for (int i = 0; i < pixels.length; i++) {
                // Opaque red read as bytes FF 00 00 FF becomes 0xFF0000FF and leaves as
                // 0xFFFF0000, the ARGB form that setPixels takes.
                int ag = 0xFF00FF00 & pixels[i];
                int r = (0x000000FF & pixels[i]) << 16;
                int blue = (0x00FF0000 & pixels[i]) >> 16;
                pixels[i] = ag | r | blue;
            }

            // RGB_565 drops alpha and keeps 5, 6 and 5 bits for red, green and blue.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            if (listener.settings.aspectRatio == AspectRatio.R11) {
                // Keeps a centred square: with 1080×1920, startAt is 420 and rows 420–1499 remain.
                // This requires the height to be at least the width.
                int startAt = (height - width) / 2;
                bitmap = Bitmap.createBitmap(bitmap, 0, startAt, width, width);
            }

            float rotation;
            // glReadPixels starts at the bottom row, so the bitmap is upside down; for rotation 0,
            // the mirror plus the 180° turn amounts to a vertical flip that undoes this.
            switch (deviceRotation) {
                case 0:
                    rotation = 180;
                    break;
                case 90:
                    rotation = 90;
                    break;
                case 180:
                    rotation = 360;
                    break;
                case 270:
                    rotation = -90;
                    break;
                case 360:
                    rotation = 180;
                    break;
                default:
                    rotation = 0;
            }

            bitmap = mirror(bitmap, rotation);

            TakePictureListener listener = pictureListener;
            if (listener != null) {
                // The listener must be an ActivityPictureListener; the bitmap goes to its
                // activity's UI thread because this code runs on the GL thread.
                Activity activity = ((ActivityPictureListener) listener).activity;
                activity.runOnUiThread(new UiRunnable(activity, 13, bitmap));
            }
            // Cleared only after delivery, so one request yields one picture.
            captureRequested = false;
        }

        // frameListener is read and called under this view's lock, so code that replaces it under
        // the same lock cannot do so in the middle of a call.
        synchronized (this) {
            if (frameListener != null) {
                frameListener.onFrame(transformMatrix);
            }
        }
        GlErrors.check("draw_E");
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture st) {
        // Raising the counter marks the frame as pending for the next onDrawFrame.
        availableFrames++;
        requestRender();
    }

    @Override
    public final void onSurfaceChanged(GL10 ignored, int width, int height) {
        // Kept for the capture size and for later setDeviceRotation calls.
        surfaceWidth = width;
        surfaceHeight = height;

        if (renderer != null) {
            renderer.setSize(width, height, false);
        }

        updatePreviewSize(surfaceWidth, surfaceHeight);
    }

    @Override
    public final void onSurfaceCreated(GL10 ignored, EGLConfig config) {
        // A new surface brings a new GL context and texture, so frame counting starts over.
        availableFrames = 0;
        consumedFrames = 0;
        String extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
        // A camera SurfaceTexture needs external OES textures, so without the extension surface
        // creation fails with an exception.
        if (!extensions.contains("OES_EGL_image_external")) {
            throw new RuntimeException("This system does not support OES_EGL_image_external.");
        }

        renderer = new ArtFilterRenderer();
        renderer.initShaders(getResources());
        textureId = renderer.inputPass.getTextureId();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);

        // observer must be a CameraController; if it is set after this point, the controller gets
        // no texture from here.
        if (observer != null) {
            ((CameraController) observer).surfaceTexture = surfaceTexture;
        }
    }

    private Bitmap mirror(Bitmap bitmap, float rotation) {
        // preScale mirrors horizontally first and postRotate then turns the mirrored image;
        // createBitmap shifts the result into bounds and, with filter false, skips bilinear
        // filtering.
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        matrix.postRotate(rotation);
        Bitmap ret =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        return ret;
    }
}
