/*
 * Robolectric tests for the launcher screen: it shows a splash, starts CameraActivity and
 * finishes, offers an update dialog when remote config holds a newer version code, and copies
 * remote values into shared preferences for other screens. RemoteConfig is a singleton reset
 * before every test, and remote puts one value into its defaults, which the tests treat as the
 * fetched value. Several remote calls before launch all take effect, as the flags test relies on
 * all four.
 */
package film.camera.vintage.rni.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.config.RemoteConfig;
import app.databinding.SplashBinding;

import c8.FilterUtils;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.Screens;
import film.camera.vintage.rni.feature.camera.CameraActivity;

import filter.FilterData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void clearRemoteConfig() {
        // Without this reset, defaults set in one test would still apply in the next.
        RemoteConfig.getInstance().reset();
    }

    private static void remote(String key, Object value) {
        Map<String, Object> values = new HashMap<>();
        values.put(key, value);
        RemoteConfig.getInstance().setDefaultsAsync(values);
    }

    @Test
    public void launcherShowsSplashThenOpensCamera() {
        HomeActivity home = (HomeActivity) Screens.launch();
        assertTrue(home.getBinding() instanceof SplashBinding);
        assertEquals(View.VISIBLE, home.findViewById(R.id.imvSplash).getVisibility());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerRemoteVersionShowsUpdateDialogThatOpensTheStore() {
        // A version_code of 2 is taken as newer than the app, so the update dialog opens with a
        // Later button.
        remote("version_code", 2L);
        Activity home = Screens.launch();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version is available on Play Store.", shadowOf(dialog).getMessage().toString());
        assertEquals(home.getString(R.string.action_later), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        // Other activities may also have been started, so the loop drains them all and keeps the
        // last ACTION_VIEW one.
        Intent store = null;
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) store = started;
        }
        assertEquals("https://play.google.com/store/apps/details?id=film.camera.vintage.rni", store.getDataString());
    }

    @Test
    public void remoteFlagsAreStoredForTheOtherScreens() {
        // lock_1930 set to 1 unlocks only the 1930 decade; 1920 stays locked, as asserted below.
        remote("lock_1930", 1L);
        remote("record_time_limit", 30L);
        remote("count_to_show_ads", 3L);
        remote("show_ads", true);
        HomeActivity home = (HomeActivity) Screens.launch();
        SharedPreferences prefs = home.getCommonConfig().getSharedPreferences();
        assertTrue(prefs.getBoolean(FilterUtils.unlockKey(FilterData.DECADE_1930), false));
        assertFalse(prefs.getBoolean(FilterUtils.unlockKey(FilterData.DECADE_1920), true));
        assertEquals(30L, prefs.getLong("record_time_limit", 0));
        // count_to_show_ads is stored as an int under another key, time_to_show_ad.
        assertEquals(3, prefs.getInt("time_to_show_ad", 0));
        assertTrue(prefs.getBoolean("show_ads", false));
    }
}
