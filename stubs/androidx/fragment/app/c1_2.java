/* Stand-in for androidx.fragment.app.FragmentViewLifecycleOwner (obfuscated c1_2 in the app's
 * code): the lifecycle of a fragment's view, which ends when the view is destroyed. */
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class c1_2 implements LifecycleOwner {
    final Lifecycle lifecycle = new Lifecycle(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
