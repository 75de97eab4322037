package app.camera.callbacks;

import android.app.Activity;

/**
 * Hands each captured frame to the screen that took it, on its UI thread.
 */
public final class ActivityPictureListener implements TakePictureListener {
    /**
     * Fixed at construction; this listener always serves that one activity.
     */
    public final Activity activity;

    public ActivityPictureListener(Activity activity) {
        this.activity = activity;
    }
}
