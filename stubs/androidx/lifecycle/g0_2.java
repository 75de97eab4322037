/* Stands in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an Android archive)
 * under its obfuscated names: B the process's owner, t and u the counts of started and resumed
 * activities, v and w whether the process pause and stop were sent; registry is its
 * LifecycleRegistry. */
package androidx.lifecycle;

public final class g0_2 implements LifecycleOwner {
    public static final g0_2 B = new g0_2();
    public int t;
    public int u;
    public boolean v;
    public boolean w;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
