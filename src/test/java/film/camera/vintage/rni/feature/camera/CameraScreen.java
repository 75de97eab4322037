package film.camera.vintage.rni.feature.camera;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.camera.callbacks.TransformState;
import app.config.RemoteConfig;

import film.camera.vintage.rni.Screens;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import preview.ShaderState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opens the camera screen from the launcher on a phone with a back and a front camera, and plays
 * the system's part: it grants the permissions and brings up the preview's surface.
 */
public final class CameraScreen {
    /**
     * Granted all together by open() before the activity starts.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    private static final List<Holder> HOLDERS = new ArrayList<>();

    private CameraScreen() {
    }

    /** The phone: two cameras, background work run at once, the remote values given, and no state left from before. */
    public static void phone(Object... remote) {
        // Runs first, so surfaces, scheduler hooks and singletons from an earlier test cannot
        // carry over.
        reset();
        // Io work runs on the calling thread, so its results are in place when the call returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // AsyncTasks run inline for the same reason.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Id 0 is the back camera and id 1 the front.
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        RemoteConfig.getInstance().reset();
        Map<String, Object> values = new HashMap<>();
        // remote holds key, value pairs. Keys must be Strings, and an odd length throws on the
        // missing value.
        for (int i = 0; i < remote.length; i += 2) values.put((String) remote[i], remote[i + 1]);
        RemoteConfig.getInstance().setDefaultsAsync(values);
    }

    /** Launches the app with the permissions granted, and shows the camera's preview. */
    public static CameraActivity open() {
        // Granted before launch, so the activity finds them and does not ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        CameraActivity camera = Screens.launchUntil(CameraActivity.class);
        surface(camera);
        return camera;
    }

    /** The system makes the preview's surface, so the camera opens. */
    static void surface(CameraActivity camera) {
        Holder holder = new Holder();
        // Kept so that reset() can release its surface.
        HOLDERS.add(holder);
        camera.cameraController.surfaceCreated(holder);
        // 480x640 matches Holder.getSurfaceFrame().
        camera.cameraController.surfaceChanged(holder, 0, 480, 640);
        // Runs what the callbacks posted to the main looper, without moving the clock.
        later(0);
    }

    static void later(long millis) {
        // Moves the paused main looper's clock forward by millis and runs everything that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void reset() {
        for (Holder holder : HOLDERS) holder.surface.release();
        HOLDERS.clear();
        RxJavaPlugins.reset();
        ShadowPausedAsyncTask.reset();
        // Static singletons are cleared so the next test builds fresh ones.
        TransformState.instance = null;
        ShaderState.instance = null;
    }

    /** A surface holder with a surface, as the system hands one to a shown preview. */
    static final class Holder implements SurfaceHolder {
        /**
         * A real Surface, so that release() in reset() has something to free.
         */
        final Surface surface = new Surface(new SurfaceTexture(false));

        @Override public Surface getSurface() { return surface; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        /**
         * Both lockCanvas calls return null, so nothing can draw through a canvas here.
         */
        @Override public Canvas lockCanvas() { return null; }
        @Override public Canvas lockCanvas(Rect dirty) { return null; }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, 480, 640); }
    }
}
