package encoder;

import android.media.MediaRecorder;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.io.FileDescriptor;
import java.io.IOException;

import preview.FrameListener;

/**
 * Records the filtered camera picture into an MPEG-4 file with Android's MediaRecorder: the
 * recorder takes its video from a surface, and each frame that the renderer draws is drawn once
 * more into that surface, on the GL thread. The sound comes from the microphone, when the settings
 * record it.
 */
public final class VideoEncoder implements FrameListener {
    public final MediaRecorder recorder = new MediaRecorder();
    public final FrameListener drawer;
    public final int width;
    public final int height;
    public final boolean audio;
    private EGLDisplay display;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;
    private long startNanos;
    private boolean stopped;

    /** drawer draws a frame into whatever surface is current; without audio the file has no sound track. */
    public VideoEncoder(FrameListener drawer, int width, int height, boolean audio) {
        this.drawer = drawer;
        this.width = width;
        this.height = height;
        this.audio = audio;
    }

    /** Prepares the recorder to write into the file and starts it. */
    public void start(FileDescriptor output) throws IOException {
        // MediaRecorder needs the sources before the output format, then encoders, size, rate and
        // file, then prepare and start. Another order throws IllegalStateException.
        if (audio) recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (audio) recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoSize(width, height);
        recorder.setVideoFrameRate(30);
        // 8000000 bits per second, 8 Mbit/s.
        recorder.setVideoEncodingBitRate(8000000);
        recorder.setOutputFile(output);
        recorder.prepare();
        recorder.start();
        // Presentation times count from here, so the first frame's stamp is its delay after start.
        startNanos = System.nanoTime();
    }

    /** On the GL thread, right after the renderer drew the frame on screen. */
    @Override
    public synchronized void onFrame(float[] transformMatrix) {
        // Both methods are synchronized and stop sets stopped first, so no frame reaches the
        // recorder once stop has begun.
        if (stopped || recorder.getSurface() == null) return;
        // The renderer's own EGL state is saved here, so it can be restored after drawing into the
        // recorder's surface.
        EGLDisplay current = EGL14.eglGetCurrentDisplay();
        EGLContext context = EGL14.eglGetCurrentContext();
        EGLSurface draw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGLSurface read = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
        // The surface is made on the first frame, on the GL thread, because only there are the
        // renderer's display and context current.
        if (surface == EGL14.EGL_NO_SURFACE) {
            display = current;
            surface = EGL14.eglCreateWindowSurface(display, configOf(display, context), recorder.getSurface(), new int[]{EGL14.EGL_NONE}, 0);
        }
        // Same context, other surface: the renderer's textures and programs stay usable for the
        // second draw.
        EGL14.eglMakeCurrent(display, surface, surface, context);
        GLES20.glViewport(0, 0, width, height);
        drawer.onFrame(transformMatrix);
        // Nanoseconds since start, so the file's timing follows real time, not the frame count.
        EGLExt.eglPresentationTimeANDROID(display, surface, System.nanoTime() - startNanos);
        EGL14.eglSwapBuffers(display, surface);
        // Puts back the renderer's surfaces, so its next on-screen draw does not land in the
        // video.
        EGL14.eglMakeCurrent(display, draw, read, context);
    }

    /** The config of the renderer's context, so that the recorder's surface can share it. */
    private static EGLConfig configOf(EGLDisplay display, EGLContext context) {
        int[] id = new int[1];
        EGL14.eglQueryContext(display, context, EGL14.EGL_CONFIG_ID, id, 0);
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, new int[]{EGL14.EGL_CONFIG_ID, id[0], EGL14.EGL_NONE}, 0, configs, 0, 1, count, 0);
        return configs[0];
    }

    /** Finishes the file; a recording that got no frame yet leaves an empty one. */
    public synchronized void stop() {
        // Set before the recorder stops, so a frame that comes later returns at once.
        stopped = true;
        try {
            // stop throws RuntimeException when no data was recorded. It is caught, so release and
            // the surface teardown still run.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        if (surface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(display, surface);
            surface = EGL14.EGL_NO_SURFACE;
        }
    }
}
