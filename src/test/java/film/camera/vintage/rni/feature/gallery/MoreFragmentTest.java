/*
 * Checks the settings page opened from the gallery. It covers switches backed by CommonConfig, the
 * list of filter packs for sale with store prices, purchases through BillingClient, and the rate,
 * feedback and back rows. setUp passes a "lock_1950" entry to CameraScreen.phone, installs an
 * empty Album and seeds a price in the static BillingClient.prices map under the 1950s purchase
 * key. tearDown resets CameraScreen and clears that map so later tests start clean. Purchases are
 * driven through completePurchase and disconnect on the page's billing client, and the outcome is
 * read back as CommonConfig flags.
 */
package film.camera.vintage.rni.feature.gallery;

import static film.camera.vintage.rni.feature.gallery.GalleryActivityTest.later;
import static film.camera.vintage.rni.feature.gallery.GalleryActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.camera.CommonConfig;
import app.databinding.SettingsBaseBinding;
import app.settings.MoreFragment;

import c8.FilterUtils;

import com.android.billingclient.api.BillingClient;

import film.camera.vintage.rni.R;

import filter.FilterData;

import film.camera.vintage.rni.feature.camera.CameraScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
    CommonConfig config;

    @Before
    public void setUp() {
        // Remote config offers the 1950s filters for sale; the store lists their price.
        CameraScreen.phone("lock_1950", 1L);
        Album.install();
        config = new CommonConfig(RuntimeEnvironment.getApplication());
        // The map is static and outlives the test, hence the clear in tearDown.
        BillingClient.prices.put(FilterUtils.purchaseKey(FilterData.DECADE_1950), "1,99 €");
    }

    @After
    public void tearDown() {
        CameraScreen.reset();
        BillingClient.prices.clear();
    }

    /** The settings page, opened from the gallery's settings button. */
    static MoreFragment settings(GalleryActivity gallery) {
        ((app.databinding.MediaListBaseBinding) gallery.getBinding()).imvSelect.performClick();
        // Idles 400 ms so the page has been added before it is looked up by tag.
        later(400);
        return (MoreFragment) gallery.getFragmentManager().findFragmentByTag("MoreFragment");
    }

    static SettingsBaseBinding views(MoreFragment more) {
        return (SettingsBaseBinding) more.binding;
    }


    @Test
    public void switchesShowTheirStoredValuesAndStoreChanges() {
        // With FULL_IMAGE_QUALITY stored as false, switchSecondary shows checked and the label
        // reads 90. Clicking it stores true and the label becomes 100.
        config.putBoolean2("FULL_IMAGE_QUALITY", false);
        MoreFragment more = settings(open(false));
        SettingsBaseBinding views = views(more);
        assertTrue(views.switchSound.isChecked());
        assertFalse(views.switchVolume.isChecked());
        assertTrue(views.switchSecondary.isChecked());
        // The label is the formatted string resource with "%" appended.
        assertEquals(more.getString(R.string.text_image_quality, 90) + "%", views.tvImageQuality.getText().toString());

        views.switchVolume.performClick();
        views.switchSecondary.performClick();
        later(0);
        assertTrue(config.getBoolean2("FULL_IMAGE_QUALITY", false));
        assertFalse(config.getBoolean2("VOLUME_CAPTURE", true));
        assertEquals(more.getString(R.string.text_image_quality, 100) + "%", views.tvImageQuality.getText().toString());
    }

    @Test
    public void productListShowsOfferedDecadesWithTheirPrices() {
        MoreFragment more = settings(open(false));
        SettingsBaseBinding views = views(more);
        // Only the 1950s decade is offered, so there is one row.
        assertEquals(1, views.recyclerView.getChildCount());
        app.databinding.FilterLabelBinding row = productRow(more, 0);
        assertEquals(FilterData.DECADE_1950.name, row.subtitleView.getText().toString());
        // The price goes in titleView and the decade name in subtitleView.
        assertEquals("1,99 €", row.titleView.getText().toString());
        assertTrue(row.titleView.isEnabled());
        assertTrue(views.helpButton.isEnabled());
    }

    static app.databinding.FilterLabelBinding productRow(MoreFragment more, int position) {
        return ((app.settings.ProductViewHolder) ((recycler.ItemLayoutParams) views(more).recyclerView
                .getChildAt(position).getLayoutParams()).holder).binding;
    }

    @Test
    public void aFilterStaysLockedUntilItsPurchaseCompletes() {
        MoreFragment more = settings(open(false));
        // The click starts a purchase, but the flag stays false until completePurchase runs.
        productRow(more, 0).titleView.performClick();
        later(0);
        assertFalse(config.getFlag(FilterUtils.purchaseKey(FilterData.DECADE_1950)));

        more.billingManager.billingClient.completePurchase();
        later(0);

        assertTrue(config.getFlag(FilterUtils.purchaseKey(FilterData.DECADE_1950)));
        // Once bought, the row's title is disabled. The remove_ads flag is left untouched.
        assertFalse(productRow(more, 0).titleView.isEnabled());
        assertFalse(config.getFlag("remove_ads"));
    }

    @Test
    public void removeAdsIsBoughtThroughItsButtonAndLeavesTheFilterRowsForSale() {
        MoreFragment more = settings(open(false));
        // helpButton buys remove_ads. Completing that purchase disables it and tvRemoveAds, while
        // the filter row stays enabled.
        views(more).helpButton.performClick();
        later(0);
        more.billingManager.billingClient.completePurchase();
        later(0);

        assertTrue(config.getFlag("remove_ads"));
        assertFalse(views(more).helpButton.isEnabled());
        assertFalse(views(more).tvRemoveAds.isEnabled());
        assertTrue(productRow(more, 0).titleView.isEnabled());
        assertFalse(config.getFlag(FilterUtils.purchaseKey(FilterData.DECADE_1950)));
    }

    @Test
    public void aDisconnectIsLoggedAndUnlocksNothing() {
        MoreFragment more = settings(open(false));
        productRow(more, 0).titleView.performClick();
        // Disconnecting before completion logs a billing error under the "MoreFragment" tag and
        // stores no flag.
        more.billingManager.billingClient.disconnect();
        later(0);

        assertTrue(ShadowLog.getLogsForTag("MoreFragment").stream()
                .anyMatch(log -> log.msg.equals("BillingError: Billing service: disconnected")));
        assertFalse(config.getFlag(FilterUtils.purchaseKey(FilterData.DECADE_1950)));
        assertFalse(config.getFlag("remove_ads"));
    }

    @Test
    public void rateRowOpensThePromptAndFeedbackRowWritesMail() {
        GalleryActivity gallery = open(false);
        MoreFragment more = settings(gallery);
        // Clicking tvVolumeCapture and idling 250 ms brings up a dialog containing the rating bar.
        views(more).tvVolumeCapture.performClick();
        later(250);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));

        views(more).tvAudioRecording.performClick();
        // The feedback intent arrives inside a chooser as EXTRA_INTENT and is typed as mail.
        Intent mail = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void backClosesThePage() {
        GalleryActivity gallery = open(false);
        MoreFragment more = settings(gallery);
        // The back button removes the page, and the gallery stays open.
        views(more).backButton.performClick();
        later(0);
        assertNull(gallery.getFragmentManager().findFragmentByTag("MoreFragment"));
        assertFalse(gallery.isFinishing());
    }
}
