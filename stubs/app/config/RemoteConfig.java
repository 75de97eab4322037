/* Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (renamed
 * app.config.RemoteConfig in the app's code). No server is reached: the store holds only the
 * values set through setDefaultsAsync, and a key it does not hold reads as 0 or false, as
 * Firebase's static defaults do. A fetch completes at once and activates what is held. */
package app.config;

import app.async.AsyncResult;
import app.async.AsyncResultImpl;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    private static RemoteConfig instance;
    private final Map<String, Object> values = new HashMap<>();

    private RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig();
        return instance;
    }

    public synchronized AsyncResult setDefaultsAsync(Map<String, Object> defaults) {
        values.putAll(defaults);
        AsyncResultImpl task = new AsyncResultImpl();
        task.setResult(null);
        return task;
    }

    public synchronized AsyncResult reset() {
        values.clear();
        AsyncResultImpl task = new AsyncResultImpl();
        task.setResult(null);
        return task;
    }

    public AsyncResult fetchAndActivate() {
        AsyncResultImpl task = new AsyncResultImpl();
        task.setResult(Boolean.TRUE);
        return task;
    }

    public synchronized long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public synchronized boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) return (Boolean) value;
        // Only "true" in any case and "1" read as true here, while Firebase also takes t, yes, y
        // and on.
        return value instanceof String && ("true".equalsIgnoreCase((String) value) || "1".equals(value));
    }
}
