/* Stands in for the task executor that case 6 of the bundled androidx.activity.b_2 hands its
 * action to (its library is not known): it runs each task on the main thread, in order. */
package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable task) {
        handler.post(task);
    }
}
