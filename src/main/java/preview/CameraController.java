/*
 * Manages an android.hardware.Camera for the preview surface, driven by the surface callbacks.
 * surfaceCreated stores the holder. surfaceChanged starts a CameraOpenTask, which opens and
 * configures the camera in the background and writes the camera, parameters, preview size and the
 * previewing and surfaceReady flags back into this object. surfaceDestroyed releases the camera
 * and cancels any open still in progress. openTask stops a second open from starting while one is
 * outstanding or already delivered.
 */
package preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.util.Iterator;

import app.camera.callbacks.CameraActivityHolder;
import app.camera.callbacks.PreviewObserver;
import app.camera.callbacks.TransformState;
import app.camera.CommonConfig;

public final class CameraController implements PreviewObserver, SurfaceHolder.Callback
{
    public final AutoFocusListener autoFocusListener;
    public final CommonConfig aspectRatioProvider;
    public final Camera.CameraInfo cameraInfo;
    public final TransformState settings;
    public CameraActivityHolder host;
    public CameraOpenTask openTask;
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;
    public Camera camera;
    public Camera.Parameters parameters;
    public boolean previewing;
    public boolean surfaceReady;
    public int frameRate;
    public int previewHeight;
    public int previewWidth;
    public int zoom;
    
    public CameraController(TransformState settings, CommonConfig config)
    {
        this.surfaceHolder = null;
        
        this.previewing = false;
        this.surfaceReady = false;
    
        this.autoFocusListener = new AutoFocusListener(this);
        this.settings = settings;
        this.zoom = settings.zoom;
        this.cameraInfo = new Camera.CameraInfo();
        
        this.aspectRatioProvider = config;
    }
    
    /**
     * Returns the supported preview size whose width/height equals x_ratio/y_ratio exactly, taking
     * the widest; for 16:9, 1920x1080 and 1280x720 both give 16/9 as a double and 1920x1080 wins,
     * while equal widths keep the first listed.
     */
    public final Camera.Size chooseSize(Camera.Parameters parameters, int x_ratio, int y_ratio)
    {
        double TARGET_RATIO = (double) x_ratio / y_ratio;
        Camera.Size bestSize = null;
    
        Iterator iterator = parameters.getSupportedPreviewSizes().iterator();
    
        while (iterator.hasNext())
        {
            Camera.Size currentSize = (Camera.Size) iterator.next();
            double current_ratio = (double) currentSize.width / currentSize.height;
        
            if (current_ratio == TARGET_RATIO)
            {
                if ((bestSize != null) && (currentSize.width <= bestSize.width))
                {
                    continue;
                }
    
                bestSize = currentSize;
        
            }
        }
    
        // No size with the requested ratio: fall back to 4:3
        if (bestSize == null)
        {
            // Retries at 4:3; a camera with no 4:3 size either keeps its current preview size.
            return x_ratio == 4 && y_ratio == 3 ? parameters.getPreviewSize() : this.chooseSize(parameters, 4, 3);
        }
    
        return bestSize;
    }
    
    /**
     * Stops the preview only if one was started, then frees the camera; clearing surfaceReady
     * makes the next successful open redo CameraOpenTask's one-time setup, and cancelling the task
     * sends a late result to its onCancelled, which releases it.
     */
    public final void releaseCamera()
    {
        if (this.camera != null)
        {
            if (this.previewing == true)
            {
                this.camera.stopPreview();
            }
            
            this.camera.release();
            this.camera = null;
        }
        
        this.previewing = false;
        this.surfaceReady = false;
        
        if (this.openTask != null)
        {
            this.openTask.cancel(true);
            this.openTask = null;
        }
    }
    
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // openTask is cleared only by releaseCamera, so after one open, later surfaceChanged calls
        // leave the camera as it is.
        if (this.openTask == null)
        {
            this.openTask = new CameraOpenTask(this, this.cameraInfo, this.settings, this.host);
            this.openTask.execute(new Void[0]);
        }
    }
    
    @Override
    public final void surfaceCreated(SurfaceHolder holder)
    {
        // CameraOpenTask reads this holder's surface before attaching the preview, so this must
        // have run first.
        this.surfaceHolder = holder;
    }
    
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder)
    {
        this.releaseCamera();
    }
}
