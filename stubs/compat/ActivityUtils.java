/* Stands in for androidx.core.content.ContextCompat's lock (sLock), as the bundled
 * androidx.activity.b_2 reads it through ActivityCompat. */
package compat;

public final class ActivityUtils {
    public static final Object lock = new Object();

    private ActivityUtils() {
    }
}
