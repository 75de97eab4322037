/* Stand-in for dagger.android.AndroidInjection (dagger-android, an Android archive):
 * inject(Activity) has the application's injector fill the activity's fields. */
package dagger.android;

import android.app.Activity;
import android.app.Application;

import injection.HasAndroidInjector;

public final class AndroidInjection {
    private AndroidInjection() {
    }

    public static void inject(Activity activity) {
        Application application = activity.getApplication();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(application.getClass().getCanonicalName() + " does not implement HasAndroidInjector");
        }
        ((HasAndroidInjector) application).androidInjector().inject(activity);
    }
}
