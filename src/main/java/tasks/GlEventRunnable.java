package tasks;

import app.camera.callbacks.CameraRenderer;

import preview.FrameListener;

/**
 * Work queued onto a GL surface's thread; kind 24 hands the camera renderer the listener that
 * receives its frames.
 */
public final class GlEventRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public GlEventRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
                CameraRenderer renderer = (CameraRenderer) target;
                // Assigned while holding the renderer's monitor, so code synchronized on the
                // renderer sees the change.
                synchronized (renderer) {
                    renderer.frameListener = (FrameListener) value;
                }
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
