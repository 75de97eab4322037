/* Stand-in for androidx.lifecycle.LifecycleEventObserver, told of each state an owner reaches. */
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.State state);
}
