/* Stands in for the connection manager that case 7 of the bundled androidx.activity.b_2 refreshes
 * (its library is not known): each refresh is counted under the shared lock; force says whether
 * the last one was forced. */
package connection;

public final class ConnectionManager {
    public static final Object LOCK = new Object();
    public int refreshes;
    public boolean forced;

    public void refresh(boolean force) {
        synchronized (LOCK) {
            refreshes++;
            forced = force;
        }
    }
}
