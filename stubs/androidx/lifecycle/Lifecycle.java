/* Stand-in for androidx.lifecycle.Lifecycle (lifecycle-common): the states an owner passes
 * through, the events the code sends (each with the state it moves an owner to) and the
 * observers told of each move. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }

    public enum Event {
        ON_PAUSE(State.STARTED),
        ON_STOP(State.CREATED);

        public final State targetState;

        Event(State targetState) {
            this.targetState = targetState;
        }
    }

    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private final LifecycleOwner owner;
    private State state = State.INITIALIZED;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public State getCurrentState() {
        return state;
    }

    public void addObserver(LifecycleEventObserver observer) {
        observers.add(observer);
        // Tells the new observer the current state once, where the real registry replays each step
        // up to it.
        observer.onStateChanged(owner, state);
    }

    public void removeObserver(LifecycleEventObserver observer) {
        observers.remove(observer);
    }

    /** Moves to the given state and tells every observer. */
    public void setCurrentState(State next) {
        if (state == State.DESTROYED) return;
        state = next;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) observer.onStateChanged(owner, next);
        if (next == State.DESTROYED) observers.clear();
    }
}
