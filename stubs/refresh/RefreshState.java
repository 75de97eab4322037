/* Stands in for the refresh state that case 5 of the bundled androidx.activity.b_2 runs on (its
 * library is not known): a pending flag and the listener told of each refresh. */
package refresh;

public final class RefreshState {
    public boolean pending;
    public Listener listener;

    public interface Listener {
        void onRefresh();
    }
}
