/* Stands in for the measurement SDK's task that logs an event, under its obfuscated name: the
 * event is kept with its origin and name. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class s1_2 implements Runnable {
    private final i1_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;

    public s1_2(i1_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Bundle event = new Bundle(params);
        event.putString("_o", origin);
        event.putString("_n", name);
        client.events.add(event);
    }
}
