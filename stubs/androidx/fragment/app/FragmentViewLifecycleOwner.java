/* Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner: the lifecycle of a fragment's
 * view, which ends when the view is destroyed. */
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class FragmentViewLifecycleOwner implements LifecycleOwner {
    final Lifecycle lifecycle = new Lifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
