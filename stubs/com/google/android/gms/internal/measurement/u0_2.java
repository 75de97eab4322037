/* Stands in for Play services measurement's result receiver under its obfuscated name: a reader
 * task sets the value, and T1 waits for it up to the given milliseconds (null on time-out). */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class u0_2 {
    private final CountDownLatch received = new CountDownLatch(1);
    private volatile String value;

    public void set(String result) {
        value = result;
        received.countDown();
    }

    public String T1(long timeoutMillis) {
        try {
            received.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return value;
    }
}
