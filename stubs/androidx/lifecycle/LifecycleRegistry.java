/* Stand-in for androidx.lifecycle.LifecycleRegistry: a Lifecycle moved by events (C is
 * handleLifecycleEvent under its obfuscated name). */
package androidx.lifecycle;

public class LifecycleRegistry extends Lifecycle {
    public LifecycleRegistry(LifecycleOwner owner) {
        super(owner);
    }

    public void C(l_2 event) {
        setCurrentState(event.targetState);
    }
}
