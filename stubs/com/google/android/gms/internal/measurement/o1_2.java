/* Stands in for the measurement SDK's ad exposure task under its obfuscated name: begin (1)
 * notes when the ad unit's exposure began, end (0) drops it. */
package com.google.android.gms.internal.measurement;

import android.os.SystemClock;

public final class o1_2 implements Runnable {
    private final i1_2 client;
    private final String adUnitId;
    private final int begin;

    public o1_2(i1_2 client, String adUnitId, int begin) {
        this.client = client;
        this.adUnitId = adUnitId;
        this.begin = begin;
    }

    @Override
    public void run() {
        if (begin == 1) {
            client.adExposures.put(adUnitId, SystemClock.elapsedRealtime());
        } else {
            client.adExposures.remove(adUnitId);
        }
    }
}
