/* Stands in for the connection manager that case 7 of the bundled androidx.activity.b_2 refreshes
 * (its library is not known, and so is what a refresh does): its lock, and refresh, which does
 * nothing. */
package connection;

public final class ConnectionManager {
    public static final Object LOCK = new Object();

    public void refresh(boolean force) {
    }
}
