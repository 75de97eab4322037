/*
 * Tests the upgrade page the camera opens and what buying on it changes. Each test starts with
 * upgradeFromALockedShot, which locks the 1920s filter through a remote value, gives its purchase
 * key a price, selects that filter and presses the shutter so the page appears. The tests then
 * complete a purchase, either on the camera's own page, on the gallery's page, or through the help
 * button. They check the filter item's badge and the view model's currentFilterBadge. tearDown
 * clears the shared camera state and the static price table so no test sees another's purchase
 * setup.
 */
package film.camera.vintage.rni.feature.camera;

import static film.camera.vintage.rni.feature.camera.CameraScreen.later;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.databinding.FilterLabelBinding;
import app.databinding.MediaListBaseBinding;
import app.databinding.SettingsBaseBinding;
import app.settings.MoreFragment;
import app.settings.ProductViewHolder;

import c8.FilterUtils;

import com.android.billingclient.api.BillingClient;

import film.camera.vintage.rni.Screens;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

import filter.FilterData;
import filter.FilterItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recycler.ItemLayoutParams;

/** The upgrade page opened from the camera, and what a purchase there unlocks on the camera. */
@RunWith(RobolectricTestRunner.class)
public class CameraUpgradeTest {
    @After
    public void tearDown() {
        // Clears static camera state and the held surfaces so the next test's phone() starts from
        // nothing.
        CameraScreen.reset();
        // prices is static and would otherwise keep this test's entry.
        BillingClient.prices.clear();
    }

    /**
     * Set by upgradeFromALockedShot and read by each test after it.
     */
    private CameraActivity camera;

    /** A shot with a locked 1920s filter opens the upgrade page. */
    private MoreFragment upgradeFromALockedShot() {
        // The remote value lock_1920 = 1 makes the 1920s filter locked for this run.
        CameraScreen.phone("lock_1920", 1L);
        // Without a price for this key, the page would have no product row to tap.
        BillingClient.prices.put(FilterUtils.purchaseKey(FilterData.DECADE_1920), "0,99 €");
        camera = CameraScreen.open();
        // Index 1 is the filter item that the tests later check as locked.
        camera.cameraViewModel.selectFilter(1);
        CameraActivityTest.click(CameraActivityTest.screen(camera).imageView7);
        // Idles 400 ms so the page's fragment is attached before it is looked up by tag.
        later(400);
        return (MoreFragment) camera.getFragmentManager().findFragmentByTag("MoreFragment");
    }

    /** Buying the decade on the upgrade page unlocks it on the camera: picked again, it shoots. */
    @Test
    public void aBoughtDecadeUnlocksOnTheCamera() {
        MoreFragment more = upgradeFromALockedShot();
        FilterItem locked = (FilterItem) camera.cameraViewModel.filters.get(1);
        // Row 0 of the page's list; its binding is reached through the holder stored on the row's
        // layout params.
        FilterLabelBinding row = ((ProductViewHolder) ((ItemLayoutParams) ((SettingsBaseBinding) more.binding)
                .recyclerView.getChildAt(0).getLayoutParams()).holder).binding;
        row.titleView.performClick();
        later(0);
        // Tapping the row alone does not unlock anything: the badge stays until the purchase
        // completes.
        assertTrue(locked.badgeVisible.get());

        more.billingManager.billingClient.completePurchase();
        later(0);

        assertFalse(locked.badgeVisible.get());
        assertFalse(camera.cameraViewModel.currentFilterBadge);
        // Leaving the page and selecting another filter then filter 1 again makes the camera read
        // filter 1's state anew before the shutter is pressed.
        CameraActivityTest.click(((SettingsBaseBinding) more.binding).backButton);
        camera.cameraViewModel.selectFilter(0);
        camera.cameraViewModel.selectFilter(1);
        CameraActivityTest.click(CameraActivityTest.screen(camera).imageView7);
        // The shutter now requests a capture and opens no upgrade page.
        assertTrue(camera.cameraRenderer.captureRequested);
        assertNull(camera.getFragmentManager().findFragmentByTag("MoreFragment"));
    }

    /** A decade bought on the gallery's settings page is unlocked when the camera comes back. */
    @Test
    public void aDecadeBoughtElsewhereIsUnlockedWhenTheCameraComesBack() {
        MoreFragment cameraPage = upgradeFromALockedShot();
        CameraActivityTest.click(((SettingsBaseBinding) cameraPage.binding).backButton);
        // imageView9 opens the gallery, and Screens.next returns the activity the camera started.
        CameraActivityTest.click(CameraActivityTest.screen(camera).imageView9);
        GalleryActivity gallery = (GalleryActivity) Screens.next(camera);
        ((MediaListBaseBinding) gallery.getBinding()).imvSelect.performClick();
        later(400);
        MoreFragment more = (MoreFragment) gallery.getFragmentManager().findFragmentByTag("MoreFragment");
        ((ProductViewHolder) ((ItemLayoutParams) ((SettingsBaseBinding) more.binding)
                .recyclerView.getChildAt(0).getLayoutParams()).holder).binding.titleView.performClick();
        more.billingManager.billingClient.completePurchase();
        later(0);
        // The purchase happened while the gallery was in front, so the camera still shows the
        // badge at this point.
        assertTrue(camera.cameraViewModel.currentFilterBadge);

        // Pausing and resuming the camera, as when returning from the gallery, is what makes it
        // pick up the purchase.
        camera.onPause();
        camera.onResume();
        assertFalse(((FilterItem) camera.cameraViewModel.filters.get(1)).badgeVisible.get());
        assertFalse(camera.cameraViewModel.currentFilterBadge);
    }

    /** Buying "remove ads" covers every locked filter on the camera too. */
    @Test
    public void removeAdsCoversTheLockedFiltersOnTheCamera() {
        MoreFragment more = upgradeFromALockedShot();
        ((SettingsBaseBinding) more.binding).helpButton.performClick();
        later(0);
        more.billingManager.billingClient.completePurchase();
        later(0);

        assertFalse(((FilterItem) camera.cameraViewModel.filters.get(1)).badgeVisible.get());
        assertFalse(camera.cameraViewModel.currentFilterBadge);
    }
}
