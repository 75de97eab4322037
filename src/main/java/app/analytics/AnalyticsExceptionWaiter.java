/*
 * Logs an app exception event through the connector and blocks the caller until the analytics side
 * reports that event back or a timeout passes. onEvent creates a fresh one-count latch under the
 * lock, hands the bundle to the connector and waits. onEventLogged counts that latch down only for
 * the _ae name. The latch field is the state the two methods share; it is null outside an onEvent
 * call, so reports arriving then are dropped.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import tracking.AnalyticsConnector;

import logging.CrashlyticsLogger;

public final class AnalyticsExceptionWaiter implements AnalyticsEventCallback, AnalyticsEventListener {
    public CountDownLatch latch;
    public final AnalyticsConnector connector;
    public final TimeUnit timeUnit;
    public final Object lock = new Object();

    public AnalyticsExceptionWaiter(AnalyticsConnector connector, TimeUnit timeUnit) {
        this.connector = connector;
        this.timeUnit = timeUnit;
    }

    // Releases the waiting thread once the app exception event (_ae) is reported back.
    @Override
    public final void onEventLogged(Bundle bundle, String str) {
        // Read into a local once so the null check and countDown act on the same latch even if
        // onEvent clears the field meanwhile.
        CountDownLatch countDownLatch = this.latch;
        if (countDownLatch == null) {
            return;
        }
        if ("_ae".equals(str)) {
            countDownLatch.countDown();
        }
    }

    @Override
    public void onEvent(Bundle country) {
        synchronized (lock) {
            CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
            logger.debug("Logging event _ae to Firebase Analytics with params " + country);
            this.latch = new CountDownLatch(1);
            connector.logEvent(country);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                // The wait is 500 of whatever unit the constructor was given, for example 500
                // milliseconds with TimeUnit.MILLISECONDS.
                if (this.latch.await(500, timeUnit)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException unused) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            this.latch = null;
        }
    }
}
