/* Stand-in for androidx.lifecycle.LifecycleRegistry: a Lifecycle moved by events. */
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    public LifecycleRegistry(LifecycleOwner owner) {
        super(owner);
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.targetState);
    }
}
