/*
 * Drives the gallery under Robolectric. Each test opens it from the camera screen over an Album
 * provider it has filled, then checks listing order, duration labels, selection and sharing,
 * preview, pull to refresh, the banner and duration formatting. setUp calls CameraScreen.phone
 * before installing the provider, and tearDown resets CameraScreen. Tests add rows before calling
 * open, except where a refresh is being tested. The helpers reach into the activity's binding,
 * view model and fragment manager. later idles the main looper so that posted work has run before
 * assertions.
 */
package film.camera.vintage.rni.feature.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CommonConfig;
import app.databinding.ActivityCameraBindingImpl;
import app.databinding.MediaListBaseBinding;
import app.gallery.MediaItem;
import app.preview.PreviewFragment;
import app.gallery.TimeFormat;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.Screens;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.camera.CameraScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * A fresh provider is installed for each test in setUp.
     */
    Album album;

    @Before
    public void setUp() {
        CameraScreen.phone();
        album = Album.install();
    }

    @After
    public void tearDown() {
        CameraScreen.reset();
    }

    /**
     * Launches the app and opens the gallery from the camera: its gallery button, or its thumbnail
     * of the newest item, which opens with that item's preview.
     */
    static GalleryActivity open(boolean showPreview) {
        // A showPreview of true clicks imageView6 and false clicks imageView9. Idling after the
        // click and again after taking the next screen lets the click, and then the gallery's own
        // posted work, run before the activity is returned.
        CameraActivity camera = CameraScreen.open();
        ActivityCameraBindingImpl screen = (ActivityCameraBindingImpl) camera.getBinding();
        (showPreview ? screen.imageView6 : screen.imageView9).performClick();
        later(0);
        GalleryActivity gallery = (GalleryActivity) Screens.next(camera);
        later(0);
        return gallery;
    }

    static void later(long millis) {
        // idleFor advances the main looper clock by millis and runs the tasks that fall due. With
        // 0, only tasks already due are run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static RecyclerView grid(GalleryActivity gallery) {
        return ((MediaListBaseBinding) gallery.getBinding()).recyclerMedias;
    }

    static PreviewFragment preview(GalleryActivity gallery) {
        // Looked up by tag. It is null while no preview is showing, which the tests assert.
        return (PreviewFragment) gallery.getFragmentManager().findFragmentByTag("PreviewFragment");
    }

    @Test
    public void listsTheAlbumNewestFirstWithVideoDurations() {
        // Sorting by date added, newest first, gives the video (…300), then the new photo (…200),
        // then the old photo (…100). Row 4 (…400) is newest but sits in another album, so 3 items
        // remain.
        Uri oldPhoto = album.add(1, false, 1_700_000_100L, null);
        Uri video = album.add(2, true, 1_700_000_300L, 75_000L);
        Uri newPhoto = album.add(3, false, 1_700_000_200L, null);
        album.other(4, 1_700_000_400L);

        GalleryActivity gallery = open(false);

        ArrayList items = gallery.galleryViewModel.items;
        assertEquals(3, items.size());
        assertEquals(video, ((MediaItem) items.get(0)).uri);
        assertEquals(newPhoto, ((MediaItem) items.get(1)).uri);
        assertEquals(oldPhoto, ((MediaItem) items.get(2)).uri);
        assertEquals(3, grid(gallery).getChildCount());
        app.gallery.MediaViewHolder first = holder(gallery, 0);
        // 75_000 ms is 75 s, which reads as "01:15".
        assertEquals("01:15", first.binding.labelView.getText().toString());
        assertEquals(View.VISIBLE, first.binding.labelView.getVisibility());
        // A photo has no duration, so its label is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, holder(gallery, 1).binding.labelView.getVisibility());
        assertFalse(gallery.loadingDialog.isShowing());
    }

    static app.gallery.MediaViewHolder holder(GalleryActivity gallery, int position) {
        // Reads the holder off the laid-out child's layout params, indexed by child position in
        // the grid.
        return (app.gallery.MediaViewHolder) ((recycler.ItemLayoutParams) grid(gallery).getChildAt(position).getLayoutParams()).holder;
    }

    @Test
    public void emptyAlbumShowsAnEmptyGrid() {
        GalleryActivity gallery = open(false);
        assertEquals(0, grid(gallery).getChildCount());
        assertTrue(gallery.galleryViewModel.items.isEmpty());
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() {
        // Only the item dated 100 exists at open. The one dated 200 is added afterwards and should
        // appear only after the pull.
        album.add(1, false, 100, null);
        GalleryActivity gallery = open(false);
        album.add(2, false, 200, null);
        // Holder taken before the reload, while it still shows the item at position 0.
        app.gallery.MediaViewHolder old = holder(gallery, 0);

        MediaListBaseBinding binding = (MediaListBaseBinding) gallery.getBinding();
        binding.refreshLayoutMedias.pull();
        later(0);

        // The reload picks up the row added after opening, so there are 2 children.
        assertEquals(2, grid(gallery).getChildCount());
        assertFalse(binding.refreshLayoutMedias.isRefreshing());
        // A press on an item that the reload took away, whose holder has no position, is ignored.
        old.binding.playIconView.performLongClick();
        old.binding.playIconView.performClick();
        later(0);
        assertFalse(gallery.galleryViewModel.selectionEnabled.get());
        assertNull(preview(gallery));
    }

    @Test
    public void longPressSelectsTapsToggleAndShareSendsTheSelection() {
        // Dates 300, 200 and 100 put ids 1, 2 and 3 at positions 0, 1 and 2. A long press on 0
        // starts selection and a tap on 2 adds the video, which gives "2 selected".
        Uri first = album.add(1, false, 300, null);
        album.add(2, false, 200, null);
        Uri third = album.add(3, true, 100, 5_000L);
        GalleryActivity gallery = open(false);
        MediaListBaseBinding binding = (MediaListBaseBinding) gallery.getBinding();

        holder(gallery, 0).binding.playIconView.performLongClick();
        holder(gallery, 2).binding.playIconView.performClick();
        later(0);

        assertEquals(View.VISIBLE, binding.tvSelected.getVisibility());
        assertEquals("2 selected", binding.tvSelected.getText().toString());
        // durationView shows on the selected holder and stays INVISIBLE on the unselected one.
        assertEquals(View.VISIBLE, holder(gallery, 0).binding.durationView.getVisibility());
        assertEquals(View.INVISIBLE, holder(gallery, 1).binding.durationView.getVisibility());

        // While selecting, imvDelete sends the selection as a share. The share intent sits inside
        // a chooser as EXTRA_INTENT.
        binding.imvDelete.performClick();
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertTrue(uris.contains(first) && uris.contains(third));
        assertNull(preview(gallery));
    }

    @Test
    public void shareWithNothingChosenSaysSo() {
        album.add(1, false, 300, null);
        GalleryActivity gallery = open(false);
        MediaListBaseBinding binding = (MediaListBaseBinding) gallery.getBinding();
        // The long press selects position 0 and the tap deselects it, leaving selection mode on
        // with nothing chosen.
        holder(gallery, 0).binding.playIconView.performLongClick();
        holder(gallery, 0).binding.playIconView.performClick();
        later(0);
        assertEquals("0 selected", binding.tvSelected.getText().toString());

        binding.imvDelete.performClick();

        // Nothing is started. An alert dialog with the no-item message is shown instead.
        assertNull(shadowOf(gallery).getNextStartedActivity());
        assertEquals(gallery.getString(R.string.message_no_item_chosen),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void tapOpensThePreviewAndBackReturnsToTheGrid() {
        album.add(1, false, 300, null);
        album.add(2, false, 200, null);
        GalleryActivity gallery = open(false);

        // Position 1 holds id 2, dated 200.
        holder(gallery, 1).binding.playIconView.performClick();
        later(0);

        assertNotNull(preview(gallery));
        assertEquals(1, gallery.galleryViewModel.currentPosition);
        // Back closes only the preview, and the activity stays open.
        gallery.onBackPressed();
        later(0);
        assertNull(preview(gallery));
        assertFalse(gallery.isFinishing());
    }

    @Test
    public void openedAfterASaveShowsTheNewestItemByItselfOnce() {
        // Id 2, dated 200, is the newest, so it is the item opened by itself.
        album.add(1, false, 100, null);
        Uri newest = album.add(2, false, 200, null);
        GalleryActivity gallery = open(true);

        assertNotNull(preview(gallery));
        assertEquals(newest, preview(gallery).previewViewModel.selectedItem.uri);

        // After back and a refresh, the preview does not come back, so it is shown only on the
        // first load.
        gallery.onBackPressed();
        ((MediaListBaseBinding) gallery.getBinding()).refreshLayoutMedias.pull();
        later(0);
        assertNull(preview(gallery));
        assertEquals(2, grid(gallery).getChildCount());
    }

    @Test
    public void bannerIsRequestedUnlessAdsAreRemoved() {
        GalleryActivity gallery = open(false);
        // The banner is requested (adHandle is set), but in this test the banner container stays
        // empty.
        assertNotNull(gallery.adHandle);
        assertEquals(0, ((MediaListBaseBinding) gallery.getBinding()).layoutBanner.getChildCount());

        // The stored flag is read by the next open, whose adHandle is then null.
        new CommonConfig(RuntimeEnvironment.getApplication()).putBoolean2("remove_ads", true);
        assertNull(open(false).adHandle);
    }

    @Test
    public void durationsReadAsMinutesAndSecondsWithHoursWhenLong() {
        // Input is in seconds: 605 is 10 min 5 s, and 3723 is 1 h 2 min 3 s. The hour field
        // appears only when it is non-zero and is not zero-padded.
        assertEquals("00:00", TimeFormat.formatDuration(0));
        assertEquals("10:05", TimeFormat.formatDuration(605));
        assertEquals("1:02:03", TimeFormat.formatDuration(3723));
    }
}
