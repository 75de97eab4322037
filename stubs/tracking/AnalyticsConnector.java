/* Stands in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger over the Firebase Analytics
 * service (a service: nothing is sent). logEvent logs the app exception event "_ae" and, as
 * Analytics does for a registered listener, reports the logged event back to the receiver. */
package tracking;

import android.os.Bundle;

import app.analytics.AnalyticsEventCallback;

public final class AnalyticsConnector {
    public AnalyticsEventCallback receiver;

    /**
     * Name is fixed as "_ae"; the real logger takes a name argument.
     */
    public void logEvent(Bundle params) {
        AnalyticsEventCallback listener = receiver;
        if (listener != null) {
            listener.onEventLogged(params, "_ae");
        }
    }
}
