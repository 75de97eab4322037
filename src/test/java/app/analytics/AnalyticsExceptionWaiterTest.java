/*
 * Checks that an AnalyticsExceptionWaiter, set as the connector's receiver, is released by the
 * event it is given, so onEvent returns within five seconds and leaves its latch null instead of
 * waiting out a timeout counted in minutes.
 */
package app.analytics;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracking.AnalyticsConnector;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsExceptionWaiterTest {
    @Test
    public void waiterIsReleasedByTheLoggedCrashEvent() {
        AnalyticsConnector connector = new AnalyticsConnector();
        // Minutes: a waiter that is not released would hold the test for 500 of them.
        AnalyticsExceptionWaiter waiter = new AnalyticsExceptionWaiter(connector, TimeUnit.MINUTES);
        connector.receiver = waiter;
        long start = System.nanoTime();
        waiter.onEvent(new Bundle());
        assertTrue(System.nanoTime() - start < TimeUnit.SECONDS.toNanos(5));
        assertNull(waiter.latch);
    }
}
