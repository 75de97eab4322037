/*
 * Tests of the camera's capture paths: shutter, volume keys, self-timer, flash, aspect ratio,
 * orientation, video recording with its remote time limit, and the permission prompt. open()
 * prepares the phone, installs the CameraAlbum and opens the screen, in that order, so every save
 * lands in the album. Photos are produced by driving the renderer by hand through drawFrame, then
 * checked as album items: their size, their columns, and their JPEG quality read from the first
 * quantisation step. Recordings are checked through the shadow MediaRecorder's state and sources.
 */
package film.camera.vintage.rni.feature.camera;

import static film.camera.vintage.rni.feature.camera.CameraActivityTest.click;
import static film.camera.vintage.rni.feature.camera.CameraActivityTest.screen;
import static film.camera.vintage.rni.feature.camera.CameraScreen.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.view.KeyEvent;
import android.view.View;

import app.camera.callbacks.CameraEventHandler;
import app.camera.callbacks.CameraRenderer;
import app.databinding.ActivityCameraBindingImpl;
import app.databinding.SettingsBaseBinding;
import app.settings.MoreFragment;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    /**
     * Replaced by each open(). It holds whatever the app inserted during the test.
     */
    CameraAlbum album;

    @After
    public void tearDown() {
        // Releases the held surfaces and clears static camera and Rx state between tests.
        CameraScreen.reset();
    }

    /**
     * Remote values come as key, value pairs, for example open("record_time_limit", 3L).
     */
    CameraActivity open(Object... remote) {
        CameraScreen.phone(remote);
        // The album is installed before the screen opens so that no save goes to the default
        // provider.
        album = CameraAlbum.install();
        return CameraScreen.open();
    }

    /** The GL thread draws the next frame of a 48x64 surface; a requested capture reads it back. */
    static void drawFrame(CameraActivity camera) {
        // No GL context exists here, so the renderer is called directly with null and a 48x64
        // surface. That surface size becomes the saved photo's size.
        CameraRenderer renderer = camera.cameraRenderer;
        renderer.onSurfaceChanged(null, 48, 64);
        renderer.onDrawFrame(null);
        // Idling lets the main-thread work posted by the capture, such as the album insert and
        // thumbnail update, run.
        later(0);
    }

    static Bitmap saved(CameraAlbum.Item item) {
        return BitmapFactory.decodeFile(item.file.getPath());
    }

    /** The first step of the photo's first quantisation table: 1 at JPEG quality 100, 3 at 90. */
    static int firstQuantStep(CameraAlbum.Item item) throws IOException {
        // The walk starts at index 2, just past the JPEG SOI marker.
        byte[] jpeg = Files.readAllBytes(item.file.toPath());
        int i = 2;
        while ((jpeg[i + 1] & 0xFF) != 0xDB) i += 2 + ((jpeg[i + 2] & 0xFF) << 8 | jpeg[i + 3] & 0xFF);
        // After marker (2) and length (2) comes the table's precision/id byte at i + 4, so i + 5
        // is its first step.
        return jpeg[i + 5] & 0xFF;
    }

    static void press(CameraActivity camera, int keyCode) {
        // Only the key-down event is sent, and the looper is idled so the shutter action runs.
        camera.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        later(0);
    }

    /**
     * With the settings' defaults a volume key is the shutter and photos are written at full
     * quality; a locked filter still refuses it. Switched off on the page, photos are written at
     * 90, a recording has no sound, and the volume keys shoot nothing.
     */
    @Test
    public void theSettingsSwitchesReachTheShutterThePhotoAndTheRecording() throws IOException {
        // lock_1920 = 1 locks filter 1, which is used below to check that a locked filter refuses
        // the volume key.
        CameraActivity camera = open("lock_1920", 1L);
        // With default settings, volume up acts as the shutter, and the frame drawn next is saved
        // at quality 100.
        press(camera, KeyEvent.KEYCODE_VOLUME_UP);
        drawFrame(camera);
        assertEquals(1, firstQuantStep(album.last()));
        camera.cameraViewModel.selectFilter(1);
        // With the locked filter, volume down requests no capture. The 400 ms lets the upgrade
        // page appear, and the settings switches are found on that page.
        press(camera, KeyEvent.KEYCODE_VOLUME_DOWN);
        later(400);
        assertFalse(camera.cameraRenderer.captureRequested);
        SettingsBaseBinding settings = (SettingsBaseBinding) ((MoreFragment) camera.getFragmentManager().findFragmentByTag("MoreFragment")).binding;
        // Flipping these three switches gives the docstring's changed behaviour: quality 90,
        // silent recordings and inert volume keys.
        settings.switchSound.performClick();
        settings.switchVolume.performClick();
        settings.switchSecondary.performClick();
        click(settings.backButton);

        // Filter 0 is not locked, so the shutter is not refused for lock reasons in the checks
        // that follow.
        camera.cameraViewModel.selectFilter(0);
        press(camera, KeyEvent.KEYCODE_VOLUME_UP);
        assertFalse(camera.cameraRenderer.captureRequested);
        click(screen(camera).imageView7);
        drawFrame(camera);
        // A first step of 3 marks quality 90, against 1 at the default quality 100.
        assertEquals(3, firstQuantStep(album.last()));
        click(screen(camera).imageView8);
        assertEquals(MediaRecorder.VideoSource.SURFACE, shadowOf(camera.videoEncoder.recorder).getVideoSource());
        // Zero audio source here, against CAMCORDER in the recording test, shows that no sound is
        // recorded.
        assertEquals(0, shadowOf(camera.videoEncoder.recorder).getAudioSource());
    }

    @Test
    public void theSelfTimerCountsDownThenCaptures() {
        CameraActivity camera = open();
        ActivityCameraBindingImpl screen = screen(camera);
        // Per the test name, imageView4 sets the self-timer, so the shutter starts a count of 3,
        // 2, 1 at one-second steps and the capture is requested only after the third second.
        click(screen.imageView4);
        click(screen.imageView7);
        assertEquals(View.VISIBLE, screen.textView4.getVisibility());
        assertEquals("3", screen.textView4.getText().toString());
        later(1000);
        assertEquals("2", screen.textView4.getText().toString());
        later(1000);
        assertEquals("1", screen.textView4.getText().toString());
        assertFalse(camera.cameraRenderer.captureRequested);
        later(1000);
        assertTrue(camera.cameraRenderer.captureRequested);
        assertEquals(View.GONE, screen.textView4.getVisibility());
    }

    @Test
    public void theShutterSavesTheFrameIntoTheAlbumAndShowsIt() {
        CameraActivity camera = open();
        click(screen(camera).imageView7);
        // The phone declares no flash feature, so the shutter shows the no-flash toast and still
        // captures.
        assertEquals(camera.getString(R.string.text_no_flash), ShadowToast.getTextOfLatestToast());
        drawFrame(camera);
        // After the frame is drawn and 500 ms pass, the capture flag has been cleared.
        later(500);
        assertFalse(camera.cameraRenderer.captureRequested);
        CameraAlbum.Item photo = album.last();
        assertEquals("DCIM/FilmCamera", photo.values.getAsString("relative_path"));
        // is_pending is 0 once the photo's file has been written.
        assertEquals(0, (int) photo.values.getAsInteger("is_pending"));
        Bitmap picture = saved(photo);
        assertEquals(48, picture.getWidth());
        assertEquals(64, picture.getHeight());
        assertEquals(photo.uri, camera.cameraViewModel.thumbnail.get());
    }

    @Test
    public void withFlashTheTorchBlinksBeforeTheCapture() {
        CameraScreen.phone();
        // Declaring the flash feature before open lets imageView turn the flash on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraActivity camera = CameraScreen.open();
        click(screen(camera).imageView);
        // Clearing toasts makes the null check below prove that this shutter press showed no
        // toast.
        ShadowToast.reset();
        click(screen(camera).imageView7);
        assertNull(ShadowToast.getTextOfLatestToast());
        // When the capture is requested, the torch has already been switched back to off.
        assertEquals("off", camera.cameraController.camera.getParameters().getFlashMode());
        assertTrue(camera.cameraRenderer.captureRequested);
    }

    @Test
    public void theSquareRatioCropsTheCapture() {
        CameraActivity camera = open();
        click(screen(camera).imageView3);
        click(screen(camera).imageView7);
        drawFrame(camera);
        Bitmap picture = saved(album.last());
        assertEquals(48, picture.getWidth());
        // The square ratio crops the 48x64 frame to 48x48.
        assertEquals(48, picture.getHeight());
    }

    @Test
    public void aPhotoTakenInLandscapeIsTurned() {
        CameraActivity camera = open();
        // An orientation of 100 degrees counts as landscape, so the saved 48x64 frame is turned to
        // 64x48.
        new CameraEventHandler(camera).onOrientationChanged(100);
        click(screen(camera).imageView7);
        drawFrame(camera);
        Bitmap picture = saved(album.last());
        assertEquals(64, picture.getWidth());
        assertEquals(48, picture.getHeight());
    }

    @Test
    public void recordingWritesAVideoIntoTheAlbum() {
        CameraActivity camera = open();
        ActivityCameraBindingImpl screen = screen(camera);
        // This surface size, 320x470, becomes the recorder's video size checked below.
        camera.cameraRenderer.onSurfaceChanged(null, 320, 470);
        click(screen.imageView8);
        assertTrue(camera.cameraViewModel.isRecording.get());
        assertEquals(View.VISIBLE, screen.frameLayout2.getVisibility());
        MediaRecorder recorder = camera.videoEncoder.recorder;
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        assertEquals(MediaRecorder.VideoSource.SURFACE, shadowOf(recorder).getVideoSource());
        assertEquals(MediaRecorder.AudioSource.CAMCORDER, shadowOf(recorder).getAudioSource());
        assertEquals(320, shadowOf(recorder).getVideoWidth());
        assertEquals(470, shadowOf(recorder).getVideoHeight());
        CameraAlbum.Item video = album.last();
        // The video's row stays pending while the recorder runs.
        assertEquals(1, (int) video.values.getAsInteger("is_pending"));
        later(1000);
        // After one second of idle time, the timer text reads 00:01.
        assertEquals("00:01", screen.textView2.getText().toString());
        // While recording the shutter stops it (event 7).
        click(screen.imageView7);
        assertFalse(camera.cameraViewModel.isRecording.get());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        // Stopping clears is_pending on the same row, and 500 ms later the thumbnail points at it.
        assertEquals(0, (int) video.values.getAsInteger("is_pending"));
        later(500);
        assertEquals(video.uri, camera.cameraViewModel.thumbnail.get());
    }

    /** Without a purchase the remote limit stops a recording; once "remove ads" is bought it does not. */
    @Test
    public void recordingStopsAtTheRemoteTimeLimitUntilTheUpgradeIsBought() {
        // A 3-second limit: still recording at 2 s and stopped at 3 s, followed by the upgrade
        // dialog.
        CameraActivity camera = open("record_time_limit", 3L);
        click(screen(camera).imageView8);
        later(2000);
        assertTrue(camera.cameraViewModel.isRecording.get());
        later(1000);
        assertFalse(camera.cameraViewModel.isRecording.get());
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(camera.getString(R.string.text_upgrade_no_limit), shadowOf(dialog).getMessage().toString());
        // The dialog's positive button opens the upgrade page. The 400 ms lets it attach before
        // the lookup by tag.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(400);
        MoreFragment more = (MoreFragment) camera.getFragmentManager().findFragmentByTag("MoreFragment");
        // The help button buys "remove ads". Once it completes, a new recording passes 5 s without
        // stopping.
        click(((SettingsBaseBinding) more.binding).helpButton);
        more.billingManager.billingClient.completePurchase();
        click(((SettingsBaseBinding) more.binding).backButton);

        click(screen(camera).imageView8);
        later(5000);
        assertTrue(camera.cameraViewModel.isRecording.get());
    }

    @Test
    public void refusedPermissionsSaySoAndAskAgain() {
        CameraScreen.phone();
        // Launching without open() leaves the permissions ungranted, so the activity requests
        // them.
        CameraActivity camera = Screens.launchUntil(CameraActivity.class);
        assertTrue(java.util.Arrays.asList(shadowOf(camera).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        camera.onRequestPermissionsResult(CameraActivity.PERMISSIONS_REQUEST, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(camera.getString(R.string.message_permission_denied), shadowOf(dialog).getMessage().toString());
        // Granting only CAMERA before the retry means the next request asks for the rest,
        // RECORD_AUDIO among them, but not CAMERA.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        assertFalse(java.util.Arrays.asList(shadowOf(camera).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertTrue(java.util.Arrays.asList(shadowOf(camera).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
    }
}
