/*
 * Robolectric tests for the full-screen preview that opens when a gallery item is tapped: paging
 * between items, how photo and video pages look and play, delete with its confirm and consent
 * dialogs, share, the rating prompt, and going back to the list. setUp installs a fresh Album
 * holding three items, which the tests expect at positions 0, 1 and 2, and tearDown undoes
 * CameraScreen.phone. Each test starts from tap, reaches the open pager through pager and the
 * shown page through page, and calls later from GalleryActivityTest between actions so posted work
 * has run before it asserts.
 */
package film.camera.vintage.rni.feature.gallery;

import static film.camera.vintage.rni.feature.gallery.GalleryActivityTest.holder;
import static film.camera.vintage.rni.feature.gallery.GalleryActivityTest.later;
import static film.camera.vintage.rni.feature.gallery.GalleryActivityTest.open;
import static film.camera.vintage.rni.feature.gallery.GalleryActivityTest.preview;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;
import android.widget.VideoView;

import app.databinding.PagerBaseBinding;
import app.databinding.VideoBaseBinding;
import app.pagepreview.PagePreviewFragment;

import film.camera.vintage.rni.R;

import film.camera.vintage.rni.feature.camera.CameraScreen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewFragmentTest {
    /**
     * Installed fresh in setUp; the delete tests read its deleted list and set its deleteFailure.
     */
    Album album;
    /**
     * In gallery order: photo at 0, video at 1 and older at 2, as the paging and delete tests
     * assert.
     */
    Uri photo;
    Uri video;
    Uri older;

    @Before
    public void setUp() {
        // Undone by CameraScreen.reset in tearDown, so every test starts from the same screen
        // setup.
        CameraScreen.phone();
        album = Album.install();
        photo = album.add(1, false, 300, null);
        video = album.add(2, true, 200, 4_000L);
        older = album.add(3, false, 100, null);
    }

    @After
    public void tearDown() {
        CameraScreen.reset();
    }

    /** Gallery, then a tap on the item at the position. */
    static GalleryActivity tap(int position) {
        // open and holder come from GalleryActivityTest; the click on the holder's play icon is
        // the tap, and later(150) lets the preview come up before callers use pager or page.
        GalleryActivity gallery = open(false);
        holder(gallery, position).binding.playIconView.performClick();
        later(150);
        return gallery;
    }

    /**
     * Only valid while the preview is open: preview(gallery) is null once it closes, as the delete
     * and back tests assert, and the cast would then fail.
     */
    static PagerBaseBinding pager(GalleryActivity gallery) {
        return (PagerBaseBinding) preview(gallery).binding;
    }

    static VideoBaseBinding page(GalleryActivity gallery) {
        // The page fragment's tag is "f" plus the pager's current item, for example "f1" after
        // tap(1); if no fragment has that tag, reading binding throws.
        return (VideoBaseBinding) ((PagePreviewFragment) gallery.getFragmentManager()
                .findFragmentByTag("f" + pager(gallery).viewPager.getCurrentItem())).binding;
    }

    /** The rating prompt, when it is the dialog shown last. */
    static Dialog ratingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives null when no dialog was shown, when the latest one is closed, or when it has no
        // rating bar, so a confirm or update dialog never counts as the prompt.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.ratingBar) != null ? dialog : null;
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE; the rating tests seed and read rating_count, high_rating and
        // rating_disable in this file.
        return app.getSharedPreferences(app.getPackageName(), 0);
    }

    @Test
    public void startsAtTheTappedItemAndSwipingMovesTheSelection() {
        GalleryActivity gallery = tap(1);
        assertEquals(1, pager(gallery).viewPager.getCurrentItem());
        PagePreviewFragment page = (PagePreviewFragment) gallery.getFragmentManager().findFragmentByTag("f1");
        // The tapped page receives its item through its arguments: the uri and a flag marking it
        // as a video.
        assertEquals(video, page.getArguments().getParcelable("extra_uri"));
        assertTrue(page.getArguments().getBoolean("extra_video"));

        // Setting the item stands in for a swipe; the view model's currentPosition must follow it,
        // and the page for position 2 must be created.
        pager(gallery).viewPager.setCurrentItem(2);
        later(150);

        assertEquals(2, gallery.galleryViewModel.currentPosition);
        assertNotNull(gallery.getFragmentManager().findFragmentByTag("f2"));
        // menuImage is the share button; the started intent carries the send intent under
        // EXTRA_INTENT, and that send intent must name the item now shown, older, not the one
        // first tapped.
        pager(gallery).menuImage.performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(older, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void photoPageShowsTheImage() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers a real 4x4 PNG for the photo's uri so the photo page has an image stream to
        // load into previewImage.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        GalleryActivity gallery = tap(0);
        VideoBaseBinding page = page(gallery);
        assertNotNull(page.previewImage.getDrawable());
        // A photo page hides both the video view and the play overlay.
        assertEquals(View.INVISIBLE, page.videoView.getVisibility());
        assertEquals(View.INVISIBLE, page.overlayImage.getVisibility());
    }

    @Test
    public void videoPagePlaysAndPausesOnTapAndResetsAtTheEnd() {
        GalleryActivity gallery = tap(1);
        VideoBaseBinding page = page(gallery);
        VideoView videoView = page.videoView;
        // A video page starts loaded with the item's uri but not playing, with the overlay shown.
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(video.toString(), shadowOf(videoView).getVideoURIString());
        assertEquals(View.VISIBLE, page.overlayImage.getVisibility());

        // A tap on the overlay starts playback and hides the overlay; later(0) runs the posted
        // work.
        page.overlayImage.performClick();
        later(0);
        assertTrue(videoView.isPlaying());
        assertEquals(View.INVISIBLE, page.overlayImage.getVisibility());

        // A tap on the video itself pauses it.
        videoView.performClick();
        later(0);
        assertFalse(videoView.isPlaying());

        // Plays again, then stops and fires the shadow's completion listener by hand to stand for
        // the end of the clip; the overlay must return.
        page.overlayImage.performClick();
        videoView.stopPlayback();
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        later(0);
        assertEquals(View.VISIBLE, page.overlayImage.getVisibility());

        // While it plays, paging away must pause this page's video.
        page.overlayImage.performClick();
        pager(gallery).viewPager.setCurrentItem(2);
        later(150);
        assertFalse(videoView.isPlaying());
    }

    @Test
    public void deleteAsksThenDeletesReloadsAndCloses() {
        GalleryActivity gallery = tap(2);
        // nextImage is the delete button; it first asks, with the confirm title and the delete
        // message.
        pager(gallery).nextImage.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(gallery.getString(R.string.title_confirm), shadowOf(dialog).getTitle().toString());
        assertEquals(gallery.getString(R.string.message_delete_item), shadowOf(dialog).getMessage().toString());

        // Confirming deletes the shown item through the album, reloads the list from three items
        // to two, and closes the preview.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);

        assertEquals(older, album.deleted.get(0));
        assertEquals(2, gallery.galleryViewModel.items.size());
        assertNull(preview(gallery));
    }

    @Test
    public void consentIsAskedForAndItsAnswerHandled() {
        // The consent PendingIntent sits inside a RecoverableSecurityException that the album's
        // delete throws, as the platform does when the app may not change an item.
        PendingIntent consent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE);
        album.deleteFailure = new RecoverableSecurityException(new SecurityException("not owner"), "allow?",
                new RemoteAction(Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), "allow", "allow", consent));
        GalleryActivity gallery = tap(0);
        pager(gallery).nextImage.performClick();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        // Instead of deleting, the activity starts the consent's intent sender with request code
        // 1002, and nothing is deleted yet.
        assertEquals(1002, shadowOf(gallery).getLastIntentSenderRequest().requestCode);
        assertTrue(album.deleted.isEmpty());

        // RESULT_OK for 1002 brings up a new dialog, not the one already answered.
        gallery.onActivityResult(1002, android.app.Activity.RESULT_OK, null);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != asked && again.isShowing());

        // RESULT_CANCELED for 1002 shows the permission-denied toast and leaves the preview open.
        gallery.onActivityResult(1002, android.app.Activity.RESULT_CANCELED, null);
        assertEquals(gallery.getString(R.string.message_permission_denied), ShadowToast.getTextOfLatestToast());
        assertNotNull(preview(gallery));
    }

    @Test
    public void shareSendsTheShownItem() {
        GalleryActivity gallery = tap(1);
        pager(gallery).menuImage.performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals(video, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void ratingPromptShowsFromTheSecondVisitAndHighRatingsOpenTheStore() {
        GalleryActivity gallery = tap(0);
        // After the first visit no prompt shows and rating_count reads 2 (the default of 1 is not
        // used), so the prompt needs at least one more visit.
        later(800);
        assertNull(ratingDialog());
        assertEquals(2, prefs().getInt("rating_count", 1));

        // Back closes the preview; the next tap on the list is the second visit.
        gallery.onBackPressed();
        later(0);
        holder(gallery, 0).binding.playIconView.performClick();
        later(800);
        Dialog dialog = ratingDialog();

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        Intent store = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + gallery.getPackageName()));
        assertTrue(prefs().getBoolean("high_rating", false));
        assertTrue(prefs().getBoolean("rating_disable", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingThanksAndTheButtonsCloseOrStopThePrompt() {
        // With rating_count already at 2, the first visit in this test prompts.
        prefs().edit().putInt("rating_count", 2).apply();
        GalleryActivity gallery = tap(0);
        later(800);
        Dialog dialog = ratingDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        // A low rating only thanks by toast and stores high_rating as false.
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("high_rating", true));
        // Cleared so the following visits still prompt and the buttons can be checked.
        prefs().edit().putBoolean("rating_disable", false).apply();

        gallery.onBackPressed();
        later(0);
        holder(gallery, 0).binding.playIconView.performClick();
        later(800);
        dialog = ratingDialog();
        // Later closes the prompt but leaves it enabled for the next visit.
        dialog.findViewById(R.id.btnRateLater).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs().getBoolean("rating_disable", false));

        gallery.onBackPressed();
        later(0);
        holder(gallery, 0).binding.playIconView.performClick();
        later(800);
        // Never sets rating_disable, and the visit after it shows no prompt.
        ratingDialog().findViewById(R.id.btnRateNever).performClick();
        assertTrue(prefs().getBoolean("rating_disable", false));

        gallery.onBackPressed();
        later(0);
        holder(gallery, 0).binding.playIconView.performClick();
        later(800);
        assertNull(ratingDialog());
    }

    @Test
    public void backClosesThePreview() {
        GalleryActivity gallery = tap(0);
        // backImage closes only the preview: the activity keeps running and its media list shows
        // again.
        pager(gallery).backImage.performClick();
        later(0);
        assertNull(preview(gallery));
        assertFalse(gallery.isFinishing());
        assertTrue(((app.databinding.MediaListBaseBinding) gallery.getBinding()).recyclerMedias.isShown());
    }
}
