package app.camera;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Opens the settings store of a CommonConfig on first use: the preferences file named after the
 * package, which the rating prompt reads too.
 */
public final class SharedPrefsProvider implements Function0<Object> {
    public final int kind;
    public final CommonConfig config;

    public SharedPrefsProvider(int kind, CommonConfig config) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public Object invoke() {
        Context context = config.context;
        // Android keeps one store per file name, so repeated calls return the same preferences;
        // MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
