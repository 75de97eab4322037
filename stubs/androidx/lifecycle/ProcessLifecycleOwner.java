/* Stands in for androidx.lifecycle.ProcessLifecycleOwner (lifecycle-process, an Android archive):
 * newInstance is the process's owner and registry its LifecycleRegistry; under their obfuscated
 * names, t and u are the counts of started and resumed activities, v and w whether the process
 * pause and stop were sent. */
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();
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
