/*
 * Forwards an async task's outcome to a continuation target as a cancel, a normal result or a
 * failure.
 */
package app.tasks;

import app.async.CompletionListener;
import app.async.AsyncResultImpl;
import app.async.AsyncResult;

import app.continuation.CompletionTarget;
import app.continuation.TaskSource;

import kotlin.ResultKt;

public final class TaskResultListener implements CompletionListener {
    public final CompletionTarget source;

    public TaskResultListener(TaskSource source) {
        this.source = source;
    }

    @Override
    public final void onComplete(AsyncResult task) {
        Exception exception = task.getException();
        if (exception == null) {
            // canceled is read through a cast, so any task that ends without an exception must be
            // an AsyncResultImpl.
            if (((AsyncResultImpl) task).canceled)
                source.cancel(null);
            else
                source.resume(task.getResult());
        } else {
            // The exception is wrapped as a Kotlin Result failure so the target resumes with an
            // error instead of a value.
            source.resume(ResultKt.createFailure(exception));
        }
    }
}
