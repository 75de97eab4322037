/* Stands in for the measurement SDK's task that sets a conditional user property, under its
 * obfuscated name (kind is the merged class's index). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class j1_2 implements Runnable {
    private final i1_2 client;
    private final Bundle property;

    public j1_2(i1_2 client, Bundle property, int kind) {
        this.client = client;
        this.property = property;
    }

    @Override
    public void run() {
        client.conditionalUserProperties.add(new Bundle(property));
    }
}
