/* Stands in for Crashlytics' internal Logger (v and w under the names debug and warn): logs
 * under the FirebaseCrashlytics tag when that level is enabled. */
package logging;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();
    private static final String TAG = "FirebaseCrashlytics";

    public void debug(String message) {
        // Crashlytics' v checks and logs VERBOSE.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void warn(String message, Throwable error) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, error);
        }
    }
}
