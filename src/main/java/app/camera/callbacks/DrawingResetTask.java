package app.camera.callbacks;

import android.graphics.Point;
import android.graphics.Rect;

import film.camera.vintage.rni.feature.recorder.DrawingView;

/**
 * Runnable over a renderer: mode 0 clears the touch marker, any other mode focuses at the centre.
 */
public final class DrawingResetTask implements Runnable {
    public final int mode;
    public final CameraRenderer target;

    public DrawingResetTask(CameraRenderer cameraRenderer, int mode) {
        this.mode = mode;
        this.target = cameraRenderer;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CameraRenderer renderer = this.target;
        switch (mode) {
            case 0:
                // clears the touch marker drawn over the preview
                DrawingView drawingView = renderer.drawingView;
                // An empty box and origin point with haveTouch false leave nothing for the marker
                // to draw; invalidate then repaints it.
                Rect boundingBox = new Rect(0,0,0,0);
                drawingView.focusPoint = new Point(0,0);
                drawingView.haveTouch = false;
                drawingView.touchArea = boundingBox;
                renderer.drawingView.invalidate();
                break;
            default:
                // focuses on the centre of the view
                renderer.focusAt((float) renderer.getWidth() / 2f, (float) renderer.getHeight() / 2f);
                break;
        }
    }
}
