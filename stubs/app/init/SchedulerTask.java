/* Stands in for RxJava 2's Schedulers task classes (SingleTask, ComputationTask, IOTask,
 * NewThreadTask, merged into one class with a kind), for the bundled app.init copy of its static
 * set-up: each kind hands over the default scheduler that its app.init holder made. */
package app.init;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerTask implements Callable<Scheduler> {
    public final int kind;

    public SchedulerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Scheduler call() {
        switch (kind) {
            case 2:
                return ComputationHolder.instance;
            case 3:
                return IoHolder.instance;
            case 4:
                return NewThreadHolder.instance;
            default:
                return SingleHolder.instance;
        }
    }
}
