/*
 * Drives CameraActivity under Robolectric through its data-bound screen. Each test prepares a
 * phone with CameraScreen.phone, sometimes with a key and value, and opens the activity. It then
 * clicks views and feeds in seek bar changes, orientation readings, touches and ad callbacks. It
 * checks the Camera shadow, the stored config, ShaderState and the activities started. Clicks go
 * through click, which follows each performClick with CameraScreen.later(0). Started screens are
 * read through last, which empties Robolectric's record so later checks see only new starts.
 */
package film.camera.vintage.rni.feature.camera;

import static film.camera.vintage.rni.feature.camera.CameraScreen.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.hardware.Camera;
import android.graphics.Rect;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import app.camera.AspectRatio;
import app.camera.TimerMode;
import app.camera.callbacks.AdLoadCallback;
import app.camera.callbacks.CameraEventHandler;
import app.camera.callbacks.CameraRenderer;
import app.databinding.FilterPanelBinding;
import app.databinding.ActivityCameraBindingImpl;
import app.databinding.TitleBinding;
import app.settings.MoreFragment;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.editor.EditorActivity;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

import filter.FilterItem;
import filter.FilterMode;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import preview.CameraOpenTask;
import preview.ShaderState;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    @After
    public void tearDown() {
        // JUnit runs this after each test, whether it passed or failed, so CameraScreen.reset
        // follows every test.
        CameraScreen.reset();
    }

    static ActivityCameraBindingImpl screen(CameraActivity camera) {
        // The binding is cast to ActivityCameraBindingImpl so the tests can reach the view fields
        // it declares.
        return (ActivityCameraBindingImpl) camera.getBinding();
    }

    static FilterPanelBinding panel(CameraActivity camera) {
        return (FilterPanelBinding) screen(camera).layoutManualFilter;
    }

    static void click(View view) {
        view.performClick();
        later(0);
    }

    /** The screen that the activity started last, or null; the ones before it are dropped. */
    static Intent last(Activity activity) {
        // Robolectric hands back the most recently started intent first. The first call therefore
        // gets the newest, and the loop discards every older one so none is later mistaken for a
        // new start.
        Intent last = shadowOf(activity).getNextStartedActivity();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // Older ones.
        }
        return last;
    }

    static String started(Activity activity) {
        Intent intent = last(activity);
        // A null intent gives null rather than a class name, which lets tests assert that nothing
        // was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launcherOpensTheCameraPreviewInTheStoredRatio() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        assertSame(camera.cameraViewModel, screen(camera).viewModel);
        Camera opened = camera.cameraController.camera;
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(opened).isPreviewing());
        assertEquals(90, shadowOf(opened).getDisplayOrientation());
        // 3:4 on screen is a 4:3 camera size, the widest one.
        assertEquals("640x480", camera.cameraController.previewWidth + "x" + camera.cameraController.previewHeight);
        assertSame(camera.cameraController, camera.cameraRenderer.listener);
        assertSame(camera.cameraRenderer, screen(camera).frameLayout.getChildAt(0));
    }

    @Test
    public void aCameraThatDoesNotOpenSaysSo() {
        CameraScreen.phone();
        // With Robolectric's camera info cleared after phone(), the test expects no Camera to be
        // held and the failure message to be toasted.
        ShadowCamera.clearCameraInfo();
        CameraActivity camera = CameraScreen.open();
        assertNull(camera.cameraController.camera);
        assertEquals(camera.getString(R.string.message_load_camera_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingAFilterStoresItAndAppliesItsPreset() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        FilterPanelBinding panel = panel(camera);
        // Tapping percentFrame shows listB; clicking its child 1 is expected to select filter 1 of
        // the view model, so the children follow the filter order.
        click(panel.percentFrame);
        assertEquals(View.VISIBLE, panel.listB.getVisibility());
        click(panel.listB.getChildAt(1));
        assertEquals("1920", camera.commonConfig.getFilter());
        assertTrue(((FilterItem) camera.cameraViewModel.filters.get(1)).selectedState.get());
        assertFalse(((FilterItem) camera.cameraViewModel.filters.get(0)).selectedState.get());
        ShaderState shader = ShaderState.getInstance();
        // A delta of 0 makes these exact float checks, so the preset must set exactly 1.4 and 0.4.
        assertFalse(shader.normalMode);
        assertEquals(1.4f, shader.contrast, 0f);
        assertEquals(0.4f, shader.brightness, 0f);
    }

    @Test
    public void aLockedFilterRefusesToShootAndOpensTheUpgradePage() {
        // phone is given lock_1920 with 1L. Filter 1 is then expected to show its badge and filter
        // 2 not, and clicking imageView7 with filter 1 selected must not request a capture but
        // open MoreFragment.
        CameraScreen.phone("lock_1920", 1L);
        CameraActivity camera = CameraScreen.open();
        FilterItem locked = (FilterItem) camera.cameraViewModel.filters.get(1);
        assertTrue(locked.badgeVisible.get());
        assertFalse(((FilterItem) camera.cameraViewModel.filters.get(2)).badgeVisible.get());
        camera.cameraViewModel.selectFilter(1);
        click(screen(camera).imageView7);
        assertFalse(camera.cameraRenderer.captureRequested);
        assertTrue(camera.getFragmentManager().findFragmentByTag("MoreFragment") instanceof MoreFragment);
    }

    @Test
    public void effectTogglesAreStoredAndApplied() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        FilterPanelBinding panel = panel(camera);
        camera.cameraViewModel.selectFilter(2);
        later(0);
        assertEquals(View.VISIBLE, panel.percentPanel.getVisibility());
        // The vignette toggle is the first child of listA's second row.
        View vignette = ((ViewGroup) panel.listA.getChildAt(1)).getChildAt(0);
        click(vignette);
        assertTrue(vignette.isSelected());
        assertTrue(camera.commonConfig.getFlag("vignette"));
        assertEquals(1.7f, ShaderState.getInstance().vignetteAmount, 0f);
        // A second click must turn the toggle back off, storing false and setting vignetteAmount
        // to exactly 0.
        click(vignette);
        assertFalse(camera.commonConfig.getFlag("vignette"));
        assertEquals(0f, ShaderState.getInstance().vignetteAmount, 0f);
    }

    @Test
    public void colourButtonsMoveTheSlidersAndTheSlidersChangeThatChannel() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        FilterPanelBinding panel = panel(camera);
        click(panel.repeatButton);
        assertEquals(View.VISIBLE, panel.slidePanel.getVisibility());
        assertEquals(FilterMode.RED, camera.cameraViewModel.selectedColor.get());
        assertEquals(20, panel.seekBarA.getProgress());
        assertEquals(10, panel.seekBarB.getProgress());
        click(panel.stopButton);
        assertEquals(View.VISIBLE, panel.thirdSeekBarRow.getVisibility());
        assertEquals(50, panel.seekBarA.getProgress());
        assertEquals(70, panel.seekBarC.getProgress());
        // One listener is taken from seekBarA and fed seekBarC as well, so it must tell the
        // sliders apart by the SeekBar argument. Progress 80 gives a desaturation of 0.8 and 150
        // gives a contrast of 1.5, each the progress divided by 100.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(panel.seekBarA).getOnSeekBarChangeListener();
        drag.onProgressChanged(panel.seekBarA, 80, true);
        drag.onProgressChanged(panel.seekBarC, 150, true);
        assertEquals(0.8f, ShaderState.getInstance().desaturation, 0f);
        assertEquals(1.5f, ShaderState.getInstance().contrast, 0f);
        later(0);
        // The value text shows the raw progress of 80, not the 0.8 sent to the shader.
        assertEquals("80", panel.valueText.getText().toString());
    }

    @Test
    public void flashAndGridTogglesSaySoAndTheGridShows() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        ActivityCameraBindingImpl screen = screen(camera);
        // Each toggle writes its message into textView3, which is expected to be gone after
        // later(1500).
        click(screen.imageView);
        assertEquals(camera.getString(R.string.message_flash_on), screen.textView3.getText().toString());
        assertTrue(screen.imageView.isSelected());
        click(screen.imageView2);
        assertEquals(camera.getString(R.string.message_grid_on), screen.textView3.getText().toString());
        assertTrue(screen.drawingView.showGrid);
        later(1500);
        assertEquals(View.GONE, screen.textView3.getVisibility());
        click(screen.imageView2);
        assertEquals(camera.getString(R.string.message_grid_off), screen.textView3.getText().toString());
        assertFalse(screen.drawingView.showGrid);
    }

    @Test
    public void ratioReopensTheCameraAtItsSizeAndTheTimerIsStored() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        ActivityCameraBindingImpl screen = screen(camera);
        Camera first = camera.cameraController.camera;
        Camera.Parameters parameters = first.getParameters();
        // Adding 1280x720 gives the camera a 16:9 size before the ratio taps begin.
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        first.setParameters(parameters);
        // The first tap moves to 1:1 without reopening the camera; the second reaches 9:16, which
        // reopens it at 1280x720 once later(300) has run.
        click(screen.imageView3);
        assertEquals(AspectRatio.R11, camera.getTransformState().aspectRatio);
        assertEquals("1:1", screen.textView.getText().toString());
        assertSame(first, camera.cameraController.camera);
        click(screen.imageView3);
        later(300);
        assertEquals(AspectRatio.R916, camera.commonConfig.getAspectRatio());
        assertNotSame(first, camera.cameraController.camera);
        assertEquals("1280x720", camera.cameraController.previewWidth + "x" + camera.cameraController.previewHeight);
        // Back at 3:4 on a camera with no 4:3 size, the camera keeps its own preview size.
        parameters = camera.cameraController.camera.getParameters();
        // initSupportedPreviewSizes starts the shadow's size list afresh, so 1280x720 is added
        // back as the only size.
        shadowOf(parameters).initSupportedPreviewSizes();
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        camera.cameraController.camera.setParameters(parameters);
        // The third tap completes the ratio cycle 3:4, 1:1, 9:16 and back to 3:4.
        click(screen.imageView3);
        later(300);
        assertEquals(AspectRatio.R34, camera.commonConfig.getAspectRatio());
        assertEquals("1280x720", camera.cameraController.previewWidth + "x" + camera.cameraController.previewHeight);

        // The timer cycles as well: one tap gives THREE, and two more bring it back to DEFAULT.
        click(screen.imageView4);
        assertEquals(TimerMode.THREE, camera.commonConfig.getTimerDelay());
        assertTrue(screen.imageView4.isSelected());
        click(screen.imageView4);
        click(screen.imageView4);
        assertEquals(TimerMode.DEFAULT, camera.commonConfig.getTimerDelay());
    }

    @Test
    public void switchingOpensTheOtherCamera() throws Exception {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        Camera back = camera.cameraController.camera;
        click(screen(camera).imageView5);
        assertTrue(shadowOf(back).isReleased());
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera.cameraController.camera).isPreviewing());
        // A second tap before the first one's camera is in place: the cancelled open frees it.
        screen(camera).imageView5.performClick();
        // The openTask is taken right after a performClick that is not followed by later, so this
        // is the open for camera 0 that the next tap cancels.
        CameraOpenTask cancelled = camera.cameraController.openTask;
        click(screen(camera).imageView5);
        assertTrue(shadowOf((Camera) cancelled.get()).isReleased());
        // Three taps from camera 0 end on camera 1 again.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera.cameraController.camera).isPreviewing());
    }

    @Test
    public void aTapFocusesThereAndThePinchZooms() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        Camera.Parameters zoomable = camera.cameraController.camera.getParameters();
        // Zoom support with a maximum of 3 is set on the current camera before the two switches,
        // which land back on camera 0.
        zoomable.set("zoom-supported", "true");
        zoomable.set("max-zoom", "3");
        camera.cameraController.camera.setParameters(zoomable);
        click(screen(camera).imageView5);
        click(screen(camera).imageView5);
        Camera opened = camera.cameraController.camera;
        CameraRenderer preview = camera.cameraRenderer;
        touch(preview, MotionEvent.ACTION_DOWN, preview.getWidth() / 2f, preview.getHeight() / 2f);
        assertTrue(shadowOf(opened).hasRequestedAutoFocus());
        // The middle of the view is the middle of the camera's -1000..1000 area.
        Rect area = opened.getParameters().getFocusAreas().get(0).rect;
        // A tolerance of 1 leaves room for rounding when the view centre is mapped to integer
        // camera coordinates.
        assertTrue(area.toString(), Math.abs(area.centerX()) <= 1 && Math.abs(area.centerY()) <= 1);
        assertTrue(screen(camera).drawingView.haveTouch);
        // The focus marker is expected to clear after later(1000).
        later(1000);
        assertFalse(screen(camera).drawingView.haveTouch);

        // The fingers start 100 apart, at 100,200 and 200,200, and move to 60,240, about 145.6
        // apart. Spreading them is expected to raise the zoom by one step on both the camera and
        // the transform state.
        touch(preview, MotionEvent.ACTION_POINTER_DOWN, 100f, 200f);
        touch(preview, MotionEvent.ACTION_MOVE, 60f, 240f);
        assertEquals(1, opened.getParameters().getZoom());
        assertEquals(1, camera.getTransformState().zoom);
    }

    /** One finger at x, y, or two: the first at x, y and the second at 200, 200. */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
            return;
        }
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0 and 1 let the view tell the two fingers apart across events.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x : 200f;
            coords[i].y = i == 0 ? y : 200f;
        }
        // For ACTION_POINTER_DOWN, pointer index 1 goes into the index bits so the event says the
        // second finger went down: 5 | (1 << 8) = 261. ACTION_MOVE passes through unchanged.
        int masked = action == MotionEvent.ACTION_POINTER_DOWN ? action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : action;
        // Two pointers, with metaState, buttonState, deviceId, edgeFlags, source and flags all 0
        // and a precision of 1 on each axis.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, masked, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0));
    }

    @Test
    public void controlsTurnWithThePhone() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        // A reading of 100 degrees is expected to turn imageView7 and imageView to 270 once
        // later(400) has run.
        new CameraEventHandler(camera).onOrientationChanged(100);
        later(400);
        assertEquals(270f, screen(camera).imageView7.getRotation(), 0f);
        assertEquals(270f, screen(camera).imageView.getRotation(), 0f);
    }

    @Test
    public void theThumbnailShowsTheNewestItemAndOpensIt() {
        CameraScreen.phone();
        // Both items go under DCIM/FilmCamera, the image first and the video second. The thumbnail
        // is expected to be the video's URI, the later insert, so the newest item wins even when
        // it is a video.
        CameraAlbum album = CameraAlbum.install();
        ContentValues inAlbum = new ContentValues();
        inAlbum.put("relative_path", "DCIM/FilmCamera");
        album.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inAlbum);
        Uri newest = album.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, inAlbum);
        CameraActivity camera = CameraScreen.open();
        assertEquals(newest, camera.cameraViewModel.thumbnail.get());
        click(screen(camera).imageView6);
        // With imageView6's intent taken off here, started then finds the one that the imageView9
        // click starts.
        Intent opened = shadowOf(camera).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("extra_show_preview", false));
        click(screen(camera).imageView9);
        assertEquals(GalleryActivity.class.getName(), started(camera));
    }

    @Test
    public void importPicksAPhotoAndOpensItInTheEditor() {
        CameraScreen.phone();
        CameraActivity camera = CameraScreen.open();
        Uri photo = Uri.parse("content://media/external/images/media/7");
        importPhoto(camera, photo);
        // The chooser dialog is expected to be closed once the photo comes back.
        assertFalse(camera.dialog.isShowing());
        Intent editor = last(camera);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getParcelableExtra(EditorActivity.EXTRA_URI));
        // EXTRA_VIDEO is read with a default of true, so this passes only if the activity sets it
        // to false itself.
        assertFalse(editor.getBooleanExtra(EditorActivity.EXTRA_VIDEO, true));
    }

    /** The import button, its dialog's photo choice, and the picker handing back the photo. */
    static void importPhoto(CameraActivity camera, Uri photo) {
        click(screen(camera).imageView10);
        assertTrue(camera.dialog.isShowing());
        View title = camera.dialog.findViewById(R.id.tvTitle);
        // The dialog's positive choice is reached through the binding that the title's parent
        // carries under R.id.dataBinding.
        click(((TitleBinding) ((View) title.getParent()).getTag(R.id.dataBinding)).layoutPositive);
        Intent pick = shadowOf(camera).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.getAction());
        assertEquals("image/*", pick.getType());
        // receiveResult hands RESULT_OK with the photo as data to the activity's result handling,
        // as the picker would.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        later(0);
    }

    @Test
    public void aLoadedInterstitialOpensTheGalleryOnceItIsClosed() {
        CameraScreen.phone("show_ads", true);
        CameraActivity camera = CameraScreen.open();
        assertNull(camera.interstitialAd);
        // Before an ad has loaded the gallery opens at once, and a photo imported later opens the
        // editor once its ad is closed.
        click(screen(camera).imageView9);
        assertEquals(GalleryActivity.class.getName(), started(camera));
        // An ad loads before the import, so the editor start is expected to wait until that ad is
        // dismissed.
        FullScreenContentCallback[] shown = loadAd(camera);
        importPhoto(camera, Uri.parse("content://media/external/images/media/7"));
        shown[0].onAdDismissedFullScreenContent();
        assertEquals(EditorActivity.class.getName(), started(camera));
        shown = loadAd(camera);
        // With an ad loaded, the gallery click starts nothing yet and the activity lets go of the
        // ad; the gallery follows the dismissal. started returns null here only because the
        // earlier started call emptied the record.
        click(screen(camera).imageView9);
        assertNull(started(camera));
        assertNull(camera.interstitialAd);
        shown[0].onAdDismissedFullScreenContent();
        assertEquals(GalleryActivity.class.getName(), started(camera));
    }

    @Test
    public void remoteConfigsShowAdsOffOpensTheGalleryWithoutTheAd() {
        CameraScreen.phone("show_ads", false);
        CameraActivity camera = CameraScreen.open();
        // With show_ads false, a loaded ad is never shown, so shown[0] stays null and the gallery
        // opens at once.
        FullScreenContentCallback[] shown = loadAd(camera);
        click(screen(camera).imageView9);
        assertNull(shown[0]);
        assertEquals(GalleryActivity.class.getName(), started(camera));
    }

    /** An interstitial loads; what it was handed to tell of its closing is kept once it shows. */
    static FullScreenContentCallback[] loadAd(CameraActivity camera) {
        // A one-slot array is a holder the anonymous ad can write into, since a captured local
        // must be effectively final.
        FullScreenContentCallback[] shown = new FullScreenContentCallback[1];
        new AdLoadCallback(camera, 0).onAdLoaded(new InterstitialAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                // The callback is recorded before onAdShowedFullScreenContent fires, so shown[0]
                // stays null for an ad that is never shown.
                shown[0] = callback;
                callback.onAdShowedFullScreenContent();
            }
        });
        return shown;
    }
}
