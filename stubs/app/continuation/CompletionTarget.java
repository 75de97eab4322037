/* Stands in for kotlinx.coroutines.CancellableContinuation as the bundled app.tasks code calls
 * it: the waiting call that a task's outcome resumes. */
package app.continuation;

public interface CompletionTarget {
    /** Resumes the waiting call with a value or a failure (kotlin.Result's boxed form). */
    void resume(Object result);

    void cancel(Throwable cause);
}
