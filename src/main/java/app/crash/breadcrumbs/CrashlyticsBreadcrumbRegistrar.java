/*
 * Implements breadcrumb registration as a no-op that only writes a debug log, when that level is
 * enabled, saying the handler could not be registered.
 */
package app.crash.breadcrumbs;

import android.util.Log;

import b7.p_2;

/**
 * A {@link BreadcrumbRegistrar} for Firebase Crashlytics.
 */
public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbRegistrar {
	@Override
	public final void registerHandler(p_2 handler) {
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
		}
	}
}
