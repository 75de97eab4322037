package film.camera.vintage.rni.feature.camera;

import static film.camera.vintage.rni.feature.camera.CameraScreen.later;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.databinding.FilterLabelBinding;
import app.databinding.SettingsBaseBinding;
import app.settings.MoreFragment;
import app.settings.ProductViewHolder;

import c8.FilterUtils;

import com.android.billingclient.api.BillingClient;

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
        CameraScreen.reset();
        BillingClient.prices.clear();
    }

    private CameraActivity camera;

    /** A shot with a locked 1920s filter opens the upgrade page. */
    private MoreFragment upgradeFromALockedShot() {
        CameraScreen.phone("lock_1920", 1L);
        BillingClient.prices.put(FilterUtils.purchaseKey(FilterData.DECADE_1920), "0,99 €");
        camera = CameraScreen.open();
        camera.cameraViewModel.selectFilter(1);
        CameraActivityTest.click(CameraActivityTest.screen(camera).imageView7);
        later(400);
        return (MoreFragment) camera.getFragmentManager().findFragmentByTag("MoreFragment");
    }

    /** Buying the decade on the upgrade page unlocks it on the camera. */
    @Test
    public void aBoughtDecadeUnlocksOnTheCamera() {
        MoreFragment more = upgradeFromALockedShot();
        FilterItem locked = (FilterItem) camera.cameraViewModel.filters.get(1);
        FilterLabelBinding row = ((ProductViewHolder) ((ItemLayoutParams) ((SettingsBaseBinding) more.binding)
                .recyclerView.getChildAt(0).getLayoutParams()).holder).binding;
        row.titleView.performClick();
        later(0);
        assertTrue(locked.badgeVisible.get());

        more.billingManager.billingClient.completePurchase();
        later(0);

        assertFalse(locked.badgeVisible.get());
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
