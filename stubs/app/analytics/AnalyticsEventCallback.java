/* Stands in for Crashlytics' AnalyticsEventReceiver (onEvent(name, params) under the name
 * onEventLogged(params, name)): told of each event that Analytics logged. */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventCallback {
    void onEventLogged(Bundle params, String name);
}
