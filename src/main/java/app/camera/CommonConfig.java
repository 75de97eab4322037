/*
 * Typed reads and writes over one SharedPreferences instance that SharedPrefsProvider builds
 * lazily on first use. Readers fall back to fixed defaults when a key is absent and map stored
 * strings onto AspectRatio or TimerMode constants. Writers reject a null key and commit through
 * apply(), so the in-memory value changes at once while the disk write runs in the background.
 */
package app.camera;

import android.content.Context;
import android.content.SharedPreferences;

import c8.PreferenceKey;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class CommonConfig {
    public final Context context;
    /**
     * Kotlin Lazy holder; its provider runs once, on the first getSharedPreferences call, not in
     * the constructor.
     */
    public final Lazy preferencesLazy;

    public CommonConfig(Context context) {
        this.context = context;
        this.preferencesLazy = LazyKt.lazy(new SharedPrefsProvider(3, this));
    }

    public final boolean getFlag(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getSharedPreferences().getBoolean(key, false);
    }

    public final boolean getBoolean2(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    public final String getFilter() {
        // A missing key yields the empty string, and a null result is also turned into empty, so
        // callers never get null.
        String string = getSharedPreferences().getString("FILTER", "");
        return string == null ? "" : string;
    }

    public final AspectRatio getAspectRatio() {
        String string = getSharedPreferences().getString("ASPECT_RATIO", (String) null);
        if (string == null) {
            string = "3:4";
        }
        // Any stored value other than the three labels ends as R34: for example "16:9" fails the
        // "1:1" check, sets R34, then fails both later checks.
        AspectRatio aspectRatio2 = AspectRatio.R11;
        if (!Intrinsics.areEqual(string, "1:1")) {
            aspectRatio2 = AspectRatio.R34;
            if (!Intrinsics.areEqual(string, "3:4")) {
                AspectRatio aspectRatio3 = AspectRatio.R916;
                if (Intrinsics.areEqual(string, "9:16")) {
                    aspectRatio2 = aspectRatio3;
                }
            }
        }
        return aspectRatio2;
    }

    public final SharedPreferences getSharedPreferences() {
        Object value = this.preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPreferences>(...)");
        return (SharedPreferences) value;
    }

    public final TimerMode getTimerDelay() {
        // A missing key reads as "0"; "3" maps to THREE, "10" to TEN, and everything else,
        // including "0", to DEFAULT.
        String string = getSharedPreferences().getString(TimerMode.timerKey.toString(), (String) null);
        if (string == null) {
            PreferenceKey preferenceKey = TimerMode.timerKey;
            string = "0";
        }
        TimerMode timerMode = TimerMode.THREE;
        if (!Intrinsics.areEqual(string, "3")) {
            timerMode = TimerMode.TEN;
            if (!Intrinsics.areEqual(string, "10")) {
                timerMode = TimerMode.DEFAULT;
            }
        }
        return timerMode;
    }

    public final void putString2(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public final void putBoolean2(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }
}
