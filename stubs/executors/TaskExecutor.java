/* Stands in for the task executor that case 6 of the bundled androidx.activity.b_2 hands its
 * action to (its library is not known): it runs the task. */
package executors;

public final class TaskExecutor {
    public void execute(Runnable task) {
        task.run();
    }
}
