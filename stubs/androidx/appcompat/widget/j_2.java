/* Stands in for androidx.core.app.ActivityRecreator's two posted Runnables, merged under this
 * obfuscated name: kind 2 notes the token being recreated on the callbacks, kind 3 unregisters
 * the callbacks from the application. */
package androidx.appcompat.widget;

import android.app.Application;

import compat.RecreationCallbacks;

public final class j_2 implements Runnable {
    private final Object first;
    private final Object second;
    private final int kind;

    public j_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreationCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
