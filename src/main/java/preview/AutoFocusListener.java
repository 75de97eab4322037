/*
 * When focusing succeeds, calls cancelAutoFocus on the camera held by the owning CameraController,
 * read from its camera field when the callback fires.
 */
package preview;

import android.hardware.Camera;

public final class AutoFocusListener implements Camera.AutoFocusCallback
{
    public final CameraController controller;
    
    public AutoFocusListener(CameraController parent)
    {
        this.controller = parent;
    }
    
    @Override
    public final void onAutoFocus(boolean success, Camera camera)
    {
        if (success)
        {
            this.controller.camera.cancelAutoFocus();
        }
    }
}
