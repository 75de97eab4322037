/* Stand-in for dagger.android.AndroidInjection (obfuscated b7.g_2 in the app's code); o is its
 * inject(Activity): the application's injector fills the activity's fields. */
package b7;

import android.app.Activity;
import android.app.Application;

import injection.HasAndroidInjector;

public final class g_2 {
    private g_2() {
    }

    public static void o(Activity activity) {
        Application application = activity.getApplication();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(application.getClass().getCanonicalName() + " does not implement HasAndroidInjector");
        }
        ((HasAndroidInjector) application).androidInjector().inject(activity);
    }
}
