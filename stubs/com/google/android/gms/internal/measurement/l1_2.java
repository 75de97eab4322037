/* Stands in for the measurement SDK's task that clears a conditional user property, under its
 * obfuscated name (kind is the merged class's index). */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class l1_2 implements Runnable {
    private final i1_2 client;
    private final String name;

    public l1_2(i1_2 client, String name, String clearEventName, Bundle clearEventParams, int kind) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void run() {
        client.conditionalUserProperties.removeIf(property -> name.equals(property.getString("name")));
    }
}
