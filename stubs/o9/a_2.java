/* Stands in for RxJava 2's Schedulers task classes (SingleTask, ComputationTask, IOTask,
 * NewThreadTask, merged under this obfuscated name), for the bundled app.init copy of its static
 * set-up: each kind hands over the default scheduler that its app.init holder made. */
package o9;

import app.init.AnalyticsHolder;
import app.init.NetworkHolder;
import app.init.StorageHolder;
import app.init.SyncHolder;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class a_2 implements Callable<Scheduler> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Scheduler call() {
        switch (kind) {
            case 2:
                return AnalyticsHolder.instance;
            case 3:
                return StorageHolder.instance;
            case 4:
                return NetworkHolder.instance;
            default:
                return SyncHolder.instance;
        }
    }
}
