/* Stands in for Play services' measurement SDK client under its obfuscated name (a service:
 * nothing is sent). It keeps what the app hands it in memory: f runs each task, and the readers
 * answer from what was kept. The ids and screen values are whatever was set on it. */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class i1_2 {
    public final Map<String, Long> adExposures = new HashMap<>();
    public final List<Bundle> conditionalUserProperties = new ArrayList<>();
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Bundle> events = new ArrayList<>();
    /** The values read back by kind: 0 app instance id, 1 GMP app id, 2 screen class, 4 screen name. */
    public final Map<Integer, String> values = new HashMap<>();
    private final AtomicLong eventIds = new AtomicLong(System.nanoTime());

    /**
     * Runs the task at once on the caller's thread, where the SDK hands it to its own worker.
     */
    public synchronized void f(Runnable task) {
        task.run();
    }

    public synchronized List d(String origin, String namePrefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalUserProperties) {
            String name = property.getString("name", "");
            if ((origin == null || origin.equals(property.getString("origin"))) && (namePrefix == null || name.startsWith(namePrefix))) {
                found.add(property);
            }
        }
        return found;
    }

    public synchronized Map e(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> found = new LinkedHashMap<>();
        for (Map.Entry<String, Object> property : userProperties.entrySet()) {
            String name = property.getKey();
            if ((includeInternal || !name.startsWith("_")) && (namePrefix == null || name.startsWith(namePrefix))) {
                found.put(name, property.getValue());
            }
        }
        return found;
    }

    public long b() {
        return eventIds.incrementAndGet();
    }

    /** The SDK's limit of user properties per app. */
    public int a(String origin) {
        return 25;
    }
}
