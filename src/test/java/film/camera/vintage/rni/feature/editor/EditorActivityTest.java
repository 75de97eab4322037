/*
 * Tests of the editor, reached the way a user gets there: through the camera's import button, the
 * choice dialog and a system picker result. Photos are real temp files; videos are described to
 * Robolectric's media shadows under the single PICKED source. setUp maps every opened file
 * descriptor to PICKED, so any file the app opens by descriptor reads that media. composerGate can
 * hold the video composer's background thread at its source, so a test can see the export midway
 * and then release it. Saving goes through MediaRows, whose rows, files and deletions the tests
 * read back, and the next screen is found with opened().
 */
package film.camera.vintage.rni.feature.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.CommonConfig;
import app.config.RemoteConfig;
import app.databinding.EditorPanelBaseBinding;
import app.databinding.ActivityCameraBindingImpl;
import app.databinding.PercentLayoutBinding;
import app.databinding.TitleBinding;
import app.editor.panel.EditorViewModel;
import app.editor.panel.FilterGLView;
import app.settings.MoreFragment;

import c8.FilterUtils;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.Screens;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

import filter.FilterData;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import preview.ShaderState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    /**
     * Every shadow registration in video() and the descriptor transform in setUp use this one key,
     * so they meet.
     */
    static final DataSource PICKED = DataSource.toDataSource("picked");
    /**
     * Installed anew in each setUp. It holds the rows, files and deletions the app made.
     */
    MediaRows media;
    /** While set, the video composer waits at its source until the test lets it go. */
    volatile CountDownLatch composerGate;

    @Before
    public void setUp() {
        // Clears remote values left by an earlier test, for example the 1950s unlock key.
        RemoteConfig.getInstance().reset();
        // RxJava io work runs on the calling thread, so loading finishes during the click that
        // starts it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        media = MediaRows.install();
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            CountDownLatch gate = composerGate;
            // Only threads other than the main looper wait at the gate. The test thread, which
            // idles the main looper, is never blocked, so releasing the gate cannot deadlock it.
            if (gate != null && Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Every descriptor, whatever file it came from, resolves to the PICKED data source.
            return "picked";
        });
    }

    @After
    public void tearDown() {
        // Undoes the io scheduler override set in setUp.
        RxJavaPlugins.reset();
        // ShaderState.instance is static and would carry filter values into the next test.
        ShaderState.instance = null;
    }

    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds. It idles the main looper each round
        // so results posted from background threads are delivered.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            later(0);
        }
        // Fails the test if the condition is still false when the polls run out.
        assertTrue(done.getAsBoolean());
    }

    /** Picks the media with the camera's import button, as a user does, and follows to the editor. */
    static EditorActivity pick(Uri uri, boolean video) {
        CameraActivity camera = Screens.launchUntil(CameraActivity.class);
        ((ActivityCameraBindingImpl) camera.getBinding()).imageView10.performClick();
        later(0);
        // The choice dialog's root is the parent of its title view, and its binding is stored on
        // that root under R.id.dataBinding.
        View picker = (View) camera.dialog.findViewById(R.id.tvTitle).getParent();
        TitleBinding choice = (TitleBinding) picker.getTag(R.id.dataBinding);
        (video ? choice.layoutNegative : choice.layoutPositive).performClick();
        later(0);
        Intent pickIntent;
        do {
            // Other activities may be started for result first. The loop skips ahead to the picker
            // intent.
            pickIntent = shadowOf(camera).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_PICK_IMAGES.equals(pickIntent.getAction()));
        // The picked uri comes back as the picker's result, as the system would deliver it.
        shadowOf(camera).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(uri));
        Intent next;
        // Intents without a component are skipped. The first explicit one is the editor, which
        // Screens.start then launches.
        while ((next = shadowOf(camera).getNextStartedActivity()) != null && next.getComponent() == null) {
        }
        EditorActivity editor = (EditorActivity) Screens.start(next);
        later(0);
        return editor;
    }

    /** A photo whose top half is red and bottom half blue, with an EXIF orientation when above 0. */
    static Uri photo(int width, int height, int orientation) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Rows from height/2 down are blue: for 40x20, rows 10 to 19 are blue and rows 0 to 9 stay
        // red.
        for (int y = height / 2; y < height; y++) for (int x = 0; x < width; x++) bitmap.setPixel(x, y, Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG is used only when EXIF is added, since the block is inserted into a JPEG. Otherwise
        // the PNG is lossless and keeps the colours exact.
        bitmap.compress(orientation > 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, jpeg);
        byte[] data = jpeg.toByteArray();
        File file = File.createTempFile("photo", orientation > 0 ? ".jpg" : ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (orientation > 0) {
                // SOI, then an APP1 EXIF block with one IFD0 entry: Orientation (0x0112), SHORT.
                ByteBuffer exif = ByteBuffer.allocate(36);
                // 36 bytes in all: the APP1 marker, a length of 34 that counts itself but not the
                // marker, "Exif\0\0", then a big-endian ("MM") TIFF header with 42 and IFD0 at
                // offset 8.
                exif.putShort((short) 0xFFE1).putShort((short) 34).put("Exif\0\0".getBytes()).put("MM".getBytes());
                exif.putShort((short) 42).putInt(8).putShort((short) 1);
                // One 12-byte entry: tag, type 3 (SHORT), count 1, the value padded to four bytes,
                // then a next-IFD offset of 0.
                exif.putShort((short) 0x0112).putShort((short) 3).putInt(1).putShort((short) orientation).putShort((short) 0).putInt(0);
                // The EXIF block goes right after the two SOI bytes and before the rest of the
                // encoded image.
                out.write(data, 0, 2);
                out.write(exif.array());
                out.write(data, 2, data.length - 2);
            } else {
                out.write(data);
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * A video the host's media shadows describe: 640x360 shown turned by 90 degrees, two seconds,
     * with a track of the given size.
     */
    static Uri video(int trackBytes) throws IOException {
        ShadowMediaMetadataRetriever.addMetadata(PICKED, 18, "640");
        ShadowMediaMetadataRetriever.addMetadata(PICKED, 19, "360");
        ShadowMediaMetadataRetriever.addMetadata(PICKED, 24, "90");
        // Duration 2000 ms, the two seconds of the description.
        ShadowMediaPlayer.addMediaInfo(PICKED, new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 640, 360);
        // MediaFormat durations are in microseconds: 2,000,000 is two seconds.
        format.setLong(MediaFormat.KEY_DURATION, 2_000_000L);
        // The track's size sets how many bytes an export reads from the extractor.
        ShadowMediaExtractor.addTrack(PICKED, format, new byte[trackBytes]);
        File file = File.createTempFile("video", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file's content is never used as video: the descriptor transform makes the app
            // read PICKED instead.
            out.write(new byte[64]);
        }
        return Uri.fromFile(file);
    }

    static EditorPanelBaseBinding binding(EditorActivity editor) {
        return (EditorPanelBaseBinding) editor.getBinding();
    }

    /** The manual filter panel's binding. */
    static PercentLayoutBinding panel(EditorActivity editor) {
        return binding(editor).layoutManualFilter;
    }

    static View overlay(EditorActivity editor) {
        return binding(editor).layoutExporting.getRoot();
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1000x4000 makes the list create its child views. A position
        // only works when its row falls within those 4000 pixels.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(position);
    }

    /** The effect row's tappable title. */
    static View effect(EditorActivity editor, int position) {
        return ((android.view.ViewGroup) row(panel(editor).listA, position)).getChildAt(0);
    }

    /** The screen that the app opened last, or null when it opened none after the picker. */
    static Intent opened() {
        Intent last = null;
        // Drains every started activity and keeps the last explicit one, so implicit intents in
        // between are ignored.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) last = next;
        }
        return last;
    }

    @Test
    public void pickedPhotoOpensWithItsListsAndFillsTheEditorToItsShape() throws IOException {
        EditorActivity editor = pick(photo(40, 20, 0), false);
        // The filter list has one row per FilterData value, and the effect list has seven rows.
        assertEquals(FilterData.values().length, panel(editor).listB.getAdapter().getItemCount());
        assertEquals(7, panel(editor).listA.getAdapter().getItemCount());
        FrameLayout area = binding(editor).layoutEditor;
        FilterGLView view = (FilterGLView) area.getChildAt(0);
        assertEquals(editor.imageRenderView, view);
        assertEquals(40, editor.editorViewModel.bitmap.getWidth());
        // Pixel (0,0) is blue although blue is the bottom half, because the decoded photo is
        // flipped vertically for the GL upload.
        assertTrue(Color.blue(editor.editorViewModel.bitmap.getPixel(0, 0)) > 200);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(area.getWidth(), params.width);
        // A 40x20 photo is twice as wide as tall, so the view fills the area's width at half that
        // height.
        assertEquals(area.getWidth() / 2, params.height);
        assertFalse(editor.loadingDialog.isShowing());
    }

    @Test
    public void pickedVideoPlaysInThePlayerViewTurnedUpright() throws IOException {
        EditorActivity editor = pick(video(48), true);
        EditorViewModel viewModel = editor.editorViewModel;
        assertTrue(viewModel.mediaPlayer.isLooping());
        // The 90-degree turn swaps the sides, so the upright video is 360 wide by 640 high.
        assertEquals(360f / 640f, viewModel.videoAspect, 0.0001f);
        FrameLayout area = binding(editor).layoutEditor;
        assertEquals(editor.playerView, area.getChildAt(0));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editor.playerView.getLayoutParams();
        // The player's width follows its height by 360/640, within one pixel of rounding.
        assertEquals(Math.round(params.height * 360f / 640f), params.width, 1);
    }

    @Test
    public void filterAndEffectTapsReachTheShaderAndAreKept() throws IOException {
        EditorActivity editor = pick(photo(40, 20, 0), false);
        CommonConfig config = editor.editorViewModel.getCommonConfig();
        // Clicking the row whose index is the 1920s filter's ordinal selects it, both in the
        // config and in the shader state.
        row(panel(editor).listB, FilterData.DECADE_1920.ordinal()).performClick();
        assertEquals(FilterData.DECADE_1920.key, config.getFilter());
        ShaderState state = editor.editorViewModel.getVintageParams();
        assertFalse(state.normalMode);
        assertEquals(0.4f, state.brightness, 0f);
        // The effect row at index 1 toggles the vignette: on, the amount is 1.7; off, it is 0.
        effect(editor, 1).performClick();
        assertTrue(config.getFlag("vignette"));
        assertEquals(1.7f, state.vignetteAmount, 0f);
        effect(editor, 1).performClick();
        assertFalse(config.getFlag("vignette"));
        assertEquals(0f, state.vignetteAmount, 0f);
    }

    @Test
    public void lockedDecadePreviewsButSavingOpensTheUpgradePage() throws IOException {
        // Setting the unlock key for the 1950s filter to 1 makes it locked for this run.
        RemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(FilterUtils.unlockKey(FilterData.DECADE_1950), 1L));
        EditorActivity editor = pick(photo(40, 20, 0), false);
        row(panel(editor).listB, FilterData.DECADE_1950.ordinal()).performClick();
        binding(editor).imvSave.performClick();
        later(500);
        assertNotNull(editor.getFragmentManager().findFragmentByTag(MoreFragment.class.getSimpleName()));
        // Saving with the locked filter opens the upgrade page and does not enter export mode or
        // start loading.
        assertFalse(editor.imageRenderView.exportMode);
        assertFalse(editor.editorViewModel.isLoading.get());
        editor.onBackPressed();
        // After leaving the page, the normal filter can be saved, and export mode starts.
        row(panel(editor).listB, FilterData.NORMAL.ordinal()).performClick();
        binding(editor).imvSave.performClick();
        later(200);
        assertTrue(editor.imageRenderView.exportMode);
    }

    @Test
    public void manualPanelShowsTheChosenChannelAndItsSlidersChangeIt() throws IOException {
        EditorActivity editor = pick(photo(40, 20, 0), false);
        ShaderState state = editor.editorViewModel.getVintageParams();
        panel(editor).repeatButton.performClick();
        editor.findViewById(R.id.btnGreen).performClick();
        later(0);
        SeekBar first = editor.findViewById(R.id.sbFirst);
        // The first slider shows the green shadow value times 100, rounded.
        assertEquals(Math.round(state.greenShadow * 100), first.getProgress());
        // Listener calls stand in for dragging: progress 35 sets 0.35, and 60 on the second slider
        // sets the green highs to 0.6.
        shadowOf(first).getOnSeekBarChangeListener().onProgressChanged(first, 35, true);
        assertEquals(0.35f, state.greenShadow, 0.0001f);
        SeekBar second = editor.findViewById(R.id.sbSecond);
        shadowOf(second).getOnSeekBarChangeListener().onProgressChanged(second, 60, true);
        assertEquals(0.6f, state.greenHighs, 0.0001f);
    }

    /** Saves the open photo: the view reads its next frame back, as the GL thread draws it. */
    static void savePhoto(EditorActivity editor) {
        binding(editor).imvSave.performClick();
        later(0);
        // The export overlay is shown straight after the click, before any frame is read.
        assertEquals(View.VISIBLE, overlay(editor).getVisibility());
        later(100);
        FilterGLView view = editor.imageRenderView;
        assertTrue(view.exportMode);
        // renderedFrames is set equal to availableFrames before the draw that the docstring says
        // is read back.
        view.renderedFrames = view.availableFrames;
        // No GL thread runs, so the frame is drawn by hand with a null GL.
        view.onDrawFrame(null);
        later(0);
    }

    @Test
    public void savedPhotoGoesIntoTheAlbumThenTheGalleryPreviewOpens() throws IOException {
        EditorActivity editor = pick(photo(40, 20, 0), false);
        savePhoto(editor);
        // Exactly one row is saved, in the album path, no longer pending, and with a non-empty
        // file.
        assertEquals(1, media.rows.size());
        assertEquals("DCIM/FilmCamera", media.rows.get(0).getAsString("relative_path"));
        assertEquals(0, (int) media.rows.get(0).getAsInteger("is_pending"));
        assertTrue(media.files.get(0).length() > 0);
        assertEquals(View.INVISIBLE, overlay(editor).getVisibility());
        later(500);
        // The gallery is opened 500 ms after the save, asked to show its preview.
        Intent gallery = opened();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(gallery.getBooleanExtra("extra_show_preview", false));
    }

    @Test
    public void photoTheAlbumRefusesShowsTheExportErrorAndDropsTheOverlay() throws IOException {
        EditorActivity editor = pick(photo(40, 20, 0), false);
        // Set before saving, so the album refuses the photo's insert.
        media.refuse = true;
        savePhoto(editor);
        assertEquals(View.INVISIBLE, overlay(editor).getVisibility());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.export_error_message), shadowOf(dialog).getMessage().toString());
        later(500);
        // After the error, no screen is opened.
        assertNull(opened());
    }

    @Test
    public void savedVideoShowsItsProgressAndIsPublishedWhenComposed() throws Exception {
        // A track over one MiB, so that the export reads past its first MiB.
        EditorActivity editor = pick(video((1 << 20) + 4096), true);
        // The gate is closed before the save, so the composer waits at its source and the midway
        // state can be checked.
        composerGate = new CountDownLatch(1);
        binding(editor).imvSave.performClick();
        later(0);
        assertEquals(View.VISIBLE, overlay(editor).getVisibility());
        assertEquals(View.VISIBLE, binding(editor).layoutExporting.titleView.getVisibility());
        assertEquals("video/mp4", media.rows.get(0).getAsString("mime_type"));
        // The video row is inserted pending before any composing happens.
        assertEquals(1, (int) media.rows.get(0).getAsInteger("is_pending"));
        // Releasing the gate lets the composer run. until then waits for loading to end.
        composerGate.countDown();
        until(() -> !editor.editorViewModel.isLoading.get());
        assertEquals("100%", binding(editor).layoutExporting.subtitleView.getText().toString());
        assertEquals(View.INVISIBLE, overlay(editor).getVisibility());
        assertEquals(0, (int) media.rows.get(0).getAsInteger("is_pending"));
        // A finished export deletes nothing.
        assertTrue(media.deleted.isEmpty());
        later(500);
        assertEquals(GalleryActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void cancellingAnExportStopsTheComposerAndDeletesTheUnfinishedVideo() throws Exception {
        EditorActivity editor = pick(video(48), true);
        composerGate = new CountDownLatch(1);
        binding(editor).imvSave.performClick();
        later(0);
        // Tapping the export title asks whether to cancel. The positive answer cancels before the
        // gate opens.
        binding(editor).layoutExporting.titleView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.message_cancel_export), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        // The composer starts only after the cancel, and the wait ends once the unfinished video
        // is deleted.
        composerGate.countDown();
        until(() -> !media.deleted.isEmpty());
        assertEquals(View.INVISIBLE, overlay(editor).getVisibility());
        // Progress stays at 0%, and no screen follows.
        assertEquals("0%", binding(editor).layoutExporting.subtitleView.getText().toString());
        later(500);
        assertNull(opened());
    }

    @Test
    public void moreOpensTheSettingsPageAndBackLeaves() throws IOException {
        EditorActivity editor = pick(photo(40, 20, 0), false);
        // imvNext opens the settings page. The first imvBack closes only that page, and the second
        // finishes the editor.
        binding(editor).imvNext.performClick();
        later(500);
        assertNotNull(editor.getFragmentManager().findFragmentByTag(MoreFragment.class.getSimpleName()));
        binding(editor).imvBack.performClick();
        later(500);
        assertNull(editor.getFragmentManager().findFragmentByTag(MoreFragment.class.getSimpleName()));
        assertFalse(editor.isFinishing());
        binding(editor).imvBack.performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void exifOrientationTurnsThePhotoUpright() throws IOException {
        // The decoded photo is also flipped upside down for the GL upload: red on top becomes the
        // bottom row, unless a half turn brings it back.
        Bitmap quarter = pick(photo(40, 20, 6), false).editorViewModel.bitmap;
        assertEquals(20, quarter.getWidth());
        assertEquals(40, quarter.getHeight());
        // EXIF 3 is a half turn. Together with the GL flip it puts red back at pixel (0,0).
        Bitmap half = pick(photo(40, 20, 3), false).editorViewModel.bitmap;
        assertEquals(40, half.getWidth());
        assertTrue(Color.red(half.getPixel(0, 0)) > 200);
    }

    @Test
    public void photoTooBigForAQuarterOfTheHeapIsDecodedAtHalfSize() throws IOException {
        // Only the PNG header and an empty image block: the size is read from the header, and the
        // pixels that are missing decode blank.
        int width = 16384;
        // Chosen so width × height × 4 bytes is just over a quarter of the heap. With a 1 GiB
        // heap: 1073741824/4/4/16384 = 4096, plus 16 is 4112, and 16384 × 4112 × 4 = 269484032 >
        // 268435456.
        int height = (int) (Runtime.getRuntime().maxMemory() / 4 / 4 / width) + 16;
        ByteBuffer header = ByteBuffer.allocate(17).put("IHDR".getBytes()).putInt(width).putInt(height);
        // Bit depth 8 and colour type 2 (RGB), then zero compression, filter and interlace
        // methods.
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        File file = File.createTempFile("large", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The eight-byte PNG signature.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, header.array());
            chunk(out, new byte[]{'I', 'D', 'A', 'T', 0x78, (byte) 0x9c, 3, 0, 0, 0, 0, 1});
            chunk(out, "IEND".getBytes());
        }
        Bitmap decoded = pick(Uri.fromFile(file), false).editorViewModel.bitmap;
        assertEquals(width / 2, decoded.getWidth());
        // The size is halved on both sides: a width of 16384 decodes as 8192.
        assertEquals(height / 2, decoded.getHeight());
    }

    /** Writes a PNG chunk: its length, its type and data, and their CRC. */
    static void chunk(FileOutputStream out, byte[] typeAndData) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(typeAndData);
        // The length counts only the data, so the four type bytes at the front of typeAndData are
        // subtracted.
        out.write(ByteBuffer.allocate(4).putInt(typeAndData.length - 4).array());
        out.write(typeAndData);
        // The CRC covers the type and the data, but not the length.
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
