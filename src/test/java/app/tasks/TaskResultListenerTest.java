/*
 * Checks how TaskResultListener turns a finished AsyncResultImpl into the resumption of a waiting
 * coroutine Continuation. A result resumes with the value itself, and an exception with a
 * Result.Failure holding that same instance. A task marked complete and canceled resumes with a
 * failure holding a CancellationException.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.async.AsyncResultImpl;
import app.continuation.TaskSource;
import app.coroutine.context.Continuation;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.EmptyCoroutineContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskResultListenerTest {
    /** What each finished task resumes its waiting call with. */
    private static Object outcome(AsyncResultImpl task) {
        // A list rather than a local variable lets the anonymous Continuation record what it is
        // resumed with.
        List<Object> results = new ArrayList<>();
        Continuation waiting = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                results.add(result);
            }
        };
        new TaskResultListener(new TaskSource(waiting)).onComplete(task);
        // Exactly one resume is required, so a listener that resumes twice or not at all fails
        // here.
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void taskOutcomeResumesTheWaitingCall() {
        AsyncResultImpl done = new AsyncResultImpl();
        done.setResult("value");
        // A successful Kotlin Result reaches resumeWith as the bare value, hence the plain
        // comparison with "value".
        assertEquals("value", outcome(done));

        AsyncResultImpl failed = new AsyncResultImpl();
        IOException error = new IOException("offline");
        failed.exception = error;
        assertSame(error, ((Result.Failure) outcome(failed)).exception);

        AsyncResultImpl canceled = new AsyncResultImpl();
        canceled.complete = true;
        canceled.canceled = true;
        assertTrue(((Result.Failure) outcome(canceled)).exception instanceof CancellationException);
    }
}
