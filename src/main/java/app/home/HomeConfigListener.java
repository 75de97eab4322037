package app.home;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.util.FilterUtils;

import com.google.android.gms.internal.ads.dn0;

import app.dialog.DialogParams;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.home.HomeActivity;

import app.filter.FilterData;

import app.settings.AppSettings;

import app.async.CompletionListener;
import app.async.AsyncResult;

import app.preview.ActionClickListener;

import app.config.RemoteConfig;

import app.checks.NullChecks;

/**
 * Applies remote config values after a fetch completes, then always opens the camera screen,
 * whether or not the fetch succeeded.
 */
public final class HomeConfigListener implements CompletionListener {
    public final AppSettings settings;
    public final RemoteConfig remoteConfig;
    public final HomeActivity activity;

    public HomeConfigListener(AppSettings settings, RemoteConfig remoteConfig, HomeActivity activity) {
        this.settings = settings;
        this.remoteConfig = remoteConfig;
        this.activity= activity;
    }

    @Override
    public final void onComplete(AsyncResult task) {
        try {
            int mode = HomeActivity.DEFAULT_MODE;
            AppSettings settings = this.settings;
            NullChecks.checkNotNull(settings, "$versionCodeDefault");
            RemoteConfig remoteConfig = this.remoteConfig;
            NullChecks.checkNotNull(remoteConfig, "$remoteConfig");
            HomeActivity activity = this.activity;
            NullChecks.checkNotNull(activity, "this$0");
            NullChecks.checkNotNull(task, "it");
            // Apply remote values only if the fetch succeeded.
            if (task.isSuccessful()) {
                settings.latestVersionCode = remoteConfig.getLong("version_code");
                // The long is narrowed to int, so values outside the int range wrap. It is stored
                // under "time_to_show_ad", and readers must use that key.
                int count_to_show_ads = (int) remoteConfig.getLong("count_to_show_ads");
                activity.getCommonConfig().getPreferences().edit().putInt("time_to_show_ad", count_to_show_ads).apply();
                boolean show_ads = remoteConfig.getBoolean("show_ads");
                activity.getCommonConfig().putBoolean("show_ads", show_ads);
                boolean switch_to_fan = remoteConfig.getBoolean("switch_to_fan");
                activity.getCommonConfig().putBoolean("switch_to_fan", switch_to_fan);
                long ad_type = remoteConfig.getLong("ad_type");
                activity.getCommonConfig().getPreferences().edit().putLong("ad_type", ad_type).apply();
                long record_time_limit = remoteConfig.getLong("record_time_limit");
                activity.getCommonConfig().getPreferences().edit().putLong("record_time_limit", record_time_limit).apply();
                PackageManager pm = activity.getPackageManager();
                PackageInfo pInfo = pm != null ? pm.getPackageInfo(activity.getPackageName(), 0) : null;
                // API 28 and later give the long version code; older devices give the int field.
                // The dialog shows only when the installed code is below the remote one and the
                // activity is not finishing.
                if (pInfo != null &&
                        (Build.VERSION.SDK_INT >= 28 ? pInfo.getLongVersionCode() : pInfo.versionCode) < settings.latestVersionCode &&
                        !activity.isFinishing()) {
                    dn0 builder = new dn0(activity);
                    builder.r(null);
                    ((DialogParams) builder.v).message = "New version is available on Play Store.";
                    String textLater = activity.getString(R.string.action_later);
                    DialogParams params = (DialogParams) builder.v;
                    params.negativeText = textLater;
                    params.negativeListener = null;
                    String textUpdate = activity.getString(R.string.action_update);
                    ActionClickListener actionClickListener = new ActionClickListener(1, activity);
                    params = (DialogParams) builder.v;
                    params.positiveText = textUpdate;
                    params.positiveListener = actionClickListener;
                    builder.k().show();
                }
                // Lock state of each decade's filters comes from remote config.
                activity.getCommonConfig().putBoolean(FilterUtils.decadeKey(FilterData.DECADE_1920), remoteConfig.getLong("lock_1920") == 1);
                activity.getCommonConfig().putBoolean(FilterUtils.decadeKey(FilterData.DECADE_1930), remoteConfig.getLong("lock_1930") == 1);
                activity.getCommonConfig().putBoolean(FilterUtils.decadeKey(FilterData.DECADE_1950), remoteConfig.getLong("lock_1950") == 1);
                activity.getCommonConfig().putBoolean(FilterUtils.decadeKey(FilterData.DECADE_1960), remoteConfig.getLong("lock_1960") == 1);
                activity.getCommonConfig().putBoolean(FilterUtils.decadeKey(FilterData.DECADE_1970), remoteConfig.getLong("lock_1970") == 1);
            }
            // Move on to the camera screen with a fade transition.
            int[] animations = {R.anim.fade_in, R.anim.fade_out};
            // This runs after both failed and successful fetches, so a failed fetch still leaves
            // the home screen.
            activity.openActivity(CameraActivity.class, true, animations);
        } catch (Throwable th) {
            // Any throwable, including the checked exception from getPackageInfo, is thrown
            // unchanged without wrapping.
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
