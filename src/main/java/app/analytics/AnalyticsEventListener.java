/*
 * Callback that receives one analytics event's parameters as a Bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    public void onEvent(Bundle bundle);
}
