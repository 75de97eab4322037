/* Stands in for the state holder that kind 2 of the bundled androidx.activity.f_2 runs on (its
 * library is not known): its observer is told each new state. */
package state;

public final class StateHolder {
    public Observer observer;

    public interface Observer {
        void onStateChanged(int state);
    }
}
