/*
 * Opens and configures a camera off the main thread and hands it to a CameraController on the main
 * thread. doInBackground picks a camera from TransformState.index, sets rotation, zoom and focus
 * mode, and returns the Camera or null. onPostExecute attaches it to the controller's
 * SurfaceTexture, runs the one-time preview setup, starts the preview, then registers the
 * controller with the renderer and enables orientation events. All inputs are held through weak
 * references, so the task does not keep them alive; a cleared reference leads to a release, a null
 * result or a skipped step.
 */
package preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.view.OrientationEventListener;
import android.widget.Toast;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import app.camera.callbacks.CameraActivityHolder;
import app.camera.callbacks.CameraEventHandler;
import app.camera.callbacks.CameraRenderer;
import app.camera.callbacks.TransformState;

public final class CameraOpenTask extends AsyncTask
{
    public final WeakReference controllerRef;
    public final WeakReference infoRef;
    public final WeakReference settingsRef;
    public final WeakReference hostRef;
    
    public CameraOpenTask(CameraController parent, Camera.CameraInfo camera_info, TransformState transform_state, CameraActivityHolder activity_holder)
    {
        this.controllerRef = new WeakReference(parent);
        this.infoRef = new WeakReference(camera_info);
        this.settingsRef = new WeakReference(transform_state);
        this.hostRef = new WeakReference(activity_holder);
    }
    
    @Override
    public final Object doInBackground(Object[] params)
    {
        // If either weak reference was cleared, the resulting null is caught below as an exception
        // and the task returns null.
        Camera.CameraInfo camera_info = (Camera.CameraInfo) infoRef.get();
        TransformState transform_state = (TransformState) settingsRef.get();
        
        Camera camera = null;
        
        try
        {
            int number_of_cameras = Camera.getNumberOfCameras();
            
            // A negative index opens nothing and returns null, which onPostExecute reports as a
            // load failure.
            if (transform_state.index >= 0)
            {
                Camera.getCameraInfo(transform_state.index, camera_info);
                
                // With two or more cameras the facing constants serve as camera ids: an index
                // equal to CAMERA_FACING_FRONT opens id 1 and any other index opens id 0.
                if (number_of_cameras >= 2)
                {
                    if (transform_state.index == Camera.CameraInfo.CAMERA_FACING_FRONT)
                    {
                        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                    }
                    else
                    {
                        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                    }
                }
                else
                {
                    // With a single camera, a front-facing one is opened by its index; otherwise
                    // Camera.open() opens the first back-facing camera and returns null when there
                    // is none.
                    if (camera_info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                    {
                        camera = Camera.open(transform_state.index);
                    }
                    else
                    {
                        camera = Camera.open();
                    }
                }
                
                if (camera != null)
                {
                    Camera.Parameters parameters = camera.getParameters();
    
                    // The picture rotation is fixed at 0 whatever the device orientation.
                    parameters.setRotation(0);
    
                    // The saved zoom is applied only where the camera reports zoom support.
                    if (parameters.isZoomSupported() == true)
                    {
                        parameters.setZoom(transform_state.zoom);
                    }
    
                    List<String> focus_modes = parameters.getSupportedFocusModes();
    
                    // Focus modes are tried in order: continuous picture, continuous video, auto,
                    // fixed; when none is supported the camera keeps its default mode.
                    if (focus_modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
                    {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                    else if (focus_modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                    {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    }
                    else if (focus_modes.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                    {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    }
                    else if (focus_modes.contains(Camera.Parameters.FOCUS_MODE_FIXED))
                    {
                        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
                    }
                    else
                    {
                        Log.i("CamFrameProcess", "Camera does not support autofocus");
                    }
    
                    camera.setParameters(parameters);
                    
                    return camera;
                }
                else
                {
                    // A null camera is turned into an exception so it goes through the same catch
                    // and ends as a null result.
                    throw new RuntimeException("Unable to open camera");
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A camera that opened but could not be set up is freed, so a later open can have it.
            if (camera != null)
            {
                camera.release();
            }
        }
        
        return null;
    }
    
    @Override
    public final void onPostExecute(Object camera_object)
    {
        Camera camera = (Camera) camera_object;
        
        super.onPostExecute(camera);
        
        // A cancelled task skips all setup here.
        if (isCancelled() == false)
        {
            if (camera != null)
            {
                // The controller is weakly held; if it has been collected the opened camera is
                // released instead.
                if ((controllerRef.get() != null))
                {
                    CameraController controller = (CameraController) controllerRef.get();
    
                    controller.camera = camera;
                    controller.parameters = controller.camera.getParameters();
    
                    SurfaceTexture surface_texture = controller.surfaceTexture;
    
                    // A failed setPreviewTexture is only logged, so the preview may still be
                    // started below.
                    if ((controller.camera != null) && (controller.surfaceHolder.getSurface() != null))
                    {
                        try
                        {
                            controller.camera.setPreviewTexture(surface_texture);
                        }
                        catch (Throwable t)
                        {
                            Log.e("surfaceCallback", "Exception in setPreviewDisplay()", t);
                        }
        
                        // surfaceReady guards the one-time setup of display orientation, frame
                        // rate, preview size and aspect ratio; releaseCamera clears it, so a
                        // reopened camera repeats it.
                        if (controller.surfaceReady == false)
                        {
                            controller.camera.setDisplayOrientation(90);
            
                            controller.parameters = controller.camera.getParameters();
                            controller.frameRate = controller.parameters.getPreviewFrameRate();
            
                            Camera.Parameters parameters = controller.parameters;
                            // The aspect ratio's height is passed as x and its width as y, so the
                            // target is height/width; a height of 4 and a width of 3 ask for 4:3
                            // sizes such as 1440x1080.
                            Camera.Size size = controller.chooseSize(parameters, controller.aspectRatioProvider.getAspectRatio().height, controller.aspectRatioProvider.getAspectRatio().width);
                            controller.previewWidth = size.width;
                            controller.previewHeight = size.height;
                            controller.parameters.setPreviewSize(controller.previewWidth, controller.previewHeight);
                            TransformState settings = controller.settings;
            
                            controller.camera.setParameters(controller.parameters);
            
                            // An angle of 0 makes settings.matrix an identity rotation.
                            Matrix.setRotateM(settings.matrix, 0, 0, 0, 0, 1);
            
                            float[] position = settings.previewAspectRatio;
            
                            float f_smallest = Math.min(controller.previewWidth, controller.previewHeight);
                            float w_h_smallest = Math.min(controller.previewWidth, controller.previewHeight);
                            
                            // Each entry is the short side over that dimension, e.g. 1920x1080
                            // gives [1080/1920, 1080/1080] = [0.5625, 1.0]; ArtFilterRenderer
                            // divides its scale factors by these.
                            position[0] = (float) f_smallest / controller.previewWidth;
                            position[1] = (float) w_h_smallest / controller.previewHeight;
            
                            controller.surfaceReady = true;
                        }
                    }
    
                    // The preview starts only once setup has succeeded, in this run or an earlier
                    // one; a failed start is printed and previewing stays false.
                    if (controller.surfaceReady == true)
                    {
                        if (controller.camera != null)
                        {
                            try
                            {
                                controller.camera.startPreview();
                                controller.previewing = true;
                            }
                            catch (RuntimeException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                else
                {
                    camera.release();
                }
                
                // Callbacks are hooked up for every non-null camera, even when the controller was
                // gone and the camera was released.
                hookUpCallbacks();
            }
            else if (hostRef.get() != null)
            {
                // When no camera was opened, a short toast tells the user, provided the host
                // holder is still reachable.
                CameraActivity cameraActivity = ((CameraActivityHolder) hostRef.get()).activity;
                Context context = cameraActivity;
                String message = context.getString(R.string.message_load_camera_failed);
    
                if ((Object) message instanceof Integer)
                {
                    message = context.getString(((Number) (Object) message).intValue());
                }
    
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    /** An open that releaseCamera cancelled still frees the camera it got. */
    @Override
    public final void onCancelled(Object camera_object)
    {
        if (camera_object != null)
        {
            ((Camera) camera_object).release();
        }
    }
    
    /**
     * Registers the activity's camera controller as the renderer's listener when a renderer
     * exists, and creates a new CameraEventHandler on each call, enabling it only when the device
     * can detect orientation.
     */
    private final void hookUpCallbacks()
    {
        if (hostRef.get() != null)
        {
            CameraActivity activity = ((CameraActivityHolder) hostRef.get()).activity;
            
            CameraRenderer renderer = activity.cameraRenderer;
            if (renderer != null)
            { renderer.setListener(activity.getCameraController());
            }
            
            OrientationEventListener event_listener = new CameraEventHandler(activity);
            
            if (event_listener.canDetectOrientation() == true)
            {
                event_listener.enable();
            }
        }
    }
}
