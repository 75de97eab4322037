/* Stands in for androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks (package-private in
 * androidx.core): the callbacks registered while an activity is relaunched below API 28, with the
 * token under relaunch. The old instance's stop that the real class queues on pause needs
 * framework members of those levels, which this stand-in does not reach, so each callback does
 * nothing. */
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;

    public RecreationCallbacks(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
