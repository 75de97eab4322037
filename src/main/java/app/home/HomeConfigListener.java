/*
 * Handles the end of a remote config fetch for the home screen, then opens the camera screen
 * whether or not the fetch succeeded. On success it copies ad, recording-limit and decade filter
 * lock values into the activity's common config, writes the remote version code into the shared
 * settings holder, and shows an update dialog when the installed version code is lower. The
 * constructor sets the three fields and onComplete only reads them.
 */
package app.home;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import c8.FilterUtils;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.home.HomeActivity;

import filter.FilterData;

import kotlin.jvm.internal.Ref;

import app.async.CompletionListener;
import app.async.AsyncResult;

import app.preview.ActionClickListener;

import app.config.RemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class HomeConfigListener implements CompletionListener {
    /**
     * Shared holder: onComplete writes the remote version code into element, so whoever passed
     * this reference in sees the new value.
     */
    public final Ref.LongRef settings;
    public final RemoteConfig remoteConfig;
    public final HomeActivity activity;

    public HomeConfigListener(Ref.LongRef settings, RemoteConfig remoteConfig, HomeActivity activity) {
        this.settings = settings;
        this.remoteConfig = remoteConfig;
        this.activity= activity;
    }

    @Override
    public final void onComplete(AsyncResult task) {
        // The try is needed because getPackageInfo declares the checked NameNotFoundException; any
        // throwable is handed to rethrow unchanged.
        try {
            Ref.LongRef settings = this.settings;
            // Each checkNotNull throws NullPointerException, with the given name as its message,
            // if the value is null, before any config is read.
            Intrinsics.checkNotNull(settings, "$versionCodeDefault");
            RemoteConfig remoteConfig = this.remoteConfig;
            Intrinsics.checkNotNull(remoteConfig, "$remoteConfig");
            HomeActivity activity = this.activity;
            Intrinsics.checkNotNull(activity, "this$0");
            Intrinsics.checkNotNull(task, "it");
            // Apply remote values only if the fetch succeeded.
            if (task.isSuccessful()) {
                settings.element = remoteConfig.getLong("version_code");
                // The long is narrowed to int, keeping its low 32 bits, and saved under the key
                // time_to_show_ad rather than under the remote key name.
                int count_to_show_ads = (int) remoteConfig.getLong("count_to_show_ads");
                activity.getCommonConfig().getSharedPreferences().edit().putInt("time_to_show_ad", count_to_show_ads).apply();
                boolean show_ads = remoteConfig.getBoolean("show_ads");
                activity.getCommonConfig().putBoolean2("show_ads", show_ads);
                boolean switch_to_fan = remoteConfig.getBoolean("switch_to_fan");
                activity.getCommonConfig().putBoolean2("switch_to_fan", switch_to_fan);
                long ad_type = remoteConfig.getLong("ad_type");
                activity.getCommonConfig().getSharedPreferences().edit().putLong("ad_type", ad_type).apply();
                long record_time_limit = remoteConfig.getLong("record_time_limit");
                activity.getCommonConfig().getSharedPreferences().edit().putLong("record_time_limit", record_time_limit).apply();
                PackageManager pm = activity.getPackageManager();
                // With no PackageManager, pInfo stays null and the update check below is skipped.
                PackageInfo pInfo = pm != null ? pm.getPackageInfo(activity.getPackageName(), 0) : null;
                // API 28 and later read the long version code, older levels read the int field;
                // for example, installed 41 against remote 42 gives 41 < 42 and the dialog is
                // shown, while 42 against 42 shows nothing. A finishing activity gets no dialog.
                if (pInfo != null &&
                        (Build.VERSION.SDK_INT >= 28 ? pInfo.getLongVersionCode() : pInfo.versionCode) < settings.element &&
                        !activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(null);
                    builder.P.mMessage = "New version is available on Play Store.";
                    String textLater = activity.getString(R.string.action_later);
                    AlertController.AlertParams params = builder.P;
                    params.mNegativeButtonText = textLater;
                    // With a null listener, the Later button only has the dialog's default dismiss
                    // behaviour.
                    params.mNegativeButtonListener = null;
                    String textUpdate = activity.getString(R.string.action_update);
                    ActionClickListener actionClickListener = new ActionClickListener(1, activity);
                    params = builder.P;
                    params.mPositiveButtonText = textUpdate;
                    params.mPositiveButtonListener = actionClickListener;
                    builder.create().show();
                }
                // Lock state of each decade's filters comes from remote config.
                activity.getCommonConfig().putBoolean2(FilterUtils.unlockKey(FilterData.DECADE_1920), remoteConfig.getLong("lock_1920") == 1);
                activity.getCommonConfig().putBoolean2(FilterUtils.unlockKey(FilterData.DECADE_1930), remoteConfig.getLong("lock_1930") == 1);
                activity.getCommonConfig().putBoolean2(FilterUtils.unlockKey(FilterData.DECADE_1950), remoteConfig.getLong("lock_1950") == 1);
                activity.getCommonConfig().putBoolean2(FilterUtils.unlockKey(FilterData.DECADE_1960), remoteConfig.getLong("lock_1960") == 1);
                activity.getCommonConfig().putBoolean2(FilterUtils.unlockKey(FilterData.DECADE_1970), remoteConfig.getLong("lock_1970") == 1);
            }
            // Move on to the camera screen with a fade transition.
            int[] animations = {R.anim.fade_in, R.anim.fade_out};
            // Runs after failed fetches too, and runs as soon as show() returns when the dialog
            // was opened.
            activity.navigateTo(CameraActivity.class, true, animations);
        } catch (Throwable th) {
            // Writing throw rethrow(th) tells the compiler this path ends; rethrow itself does the
            // throwing.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and th propagates with its own type, checked
        // or not.
        throw (T) thrown;
    }
}
