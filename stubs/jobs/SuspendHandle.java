/* Stands in for kotlinx.coroutines.CancellableContinuationImpl over the tree's own
 * app.coroutine.context types: it lets a call suspend until resume is called. A resume before
 * getResult makes getResult return the value at once; after it, the value goes to the waiting
 * continuation. There are no jobs here, so there is nothing to cancel. */
package jobs;

import app.coroutine.context.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendHandle {
    private final Continuation delegate;
    private boolean suspended;
    private boolean resumed;
    private Object result;

    /** mode is the resume mode of the real class; every resume here goes straight on. */
    public SuspendHandle(int mode, Continuation delegate) {
        this.delegate = delegate;
    }

    /** Attaches to the parent job in the real class; there are no jobs here. */
    public void prepare() {
    }

    public void resume(Object value) {
        synchronized (this) {
            if (resumed) {
                throw new IllegalStateException("Already resumed");
            }
            resumed = true;
            if (!suspended) {
                result = value;
                return;
            }
        }
        delegate.resumeWith(value);
    }

    public synchronized Object getResult() {
        if (resumed) {
            return result;
        }
        suspended = true;
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
