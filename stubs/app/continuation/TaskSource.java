/* Stands in for kotlinx.coroutines.CancellableContinuationImpl over the tree's own
 * app.coroutine.context.Continuation: resume hands the outcome to the waiting continuation,
 * cancel resumes it with a CancellationException. */
package app.continuation;

import app.coroutine.context.Continuation;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;

public final class TaskSource implements CompletionTarget {
    public final Continuation delegate;

    public TaskSource(Continuation delegate) {
        this.delegate = delegate;
    }

    @Override
    public void resume(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public void cancel(Throwable cause) {
        // Unlike kotlinx, a cancel after resume is not ignored and resumes the delegate again.
        delegate.resumeWith(ResultKt.createFailure(cause != null ? cause : new CancellationException("Task was cancelled")));
    }
}
