/*
 * Holds drawing state in public fields and paints it in onDraw. Only setShowGrid calls invalidate,
 * so a caller that changes haveTouch or touchArea must ask for a redraw itself; focusPoint is
 * never read here.
 */
package film.camera.vintage.rni.feature.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: the rule-of-thirds grid when it is on, and the box around the
 * point that was tapped to focus.
 */
public final class DrawingView extends View {
    public Point focusPoint = new Point(0, 0);
    public boolean haveTouch;
    /**
     * Drawn as given, in this view's pixels, only while haveTouch is true.
     */
    public Rect touchArea = new Rect(0, 0, 0, 0);
    public boolean showGrid;
    private final Paint gridPaint = new Paint();
    private final Paint focusPaint = new Paint();

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 0x99 is 153 of 255, a white at about 60 percent opacity.
        gridPaint.setColor(0x99FFFFFF);
        gridPaint.setStrokeWidth(1f);
        focusPaint.setColor(Color.YELLOW);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(2f);
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (showGrid) {
            for (int i = 1; i < 3; i++) {
                // Lines sit at one and two thirds, for example x 360 and 720 when the width is
                // 1080; float division keeps a fraction when the size does not divide by three.
                canvas.drawLine(width * i / 3f, 0, width * i / 3f, height, gridPaint);
                canvas.drawLine(0, height * i / 3f, width, height * i / 3f, gridPaint);
            }
        }
        if (haveTouch) {
            canvas.drawRect(touchArea, focusPaint);
        }
    }
}
