/* Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl over the tree's own
 * app.coroutine.context types (the bundled app.flow and app.session frames extend it): the saved
 * state of a suspended call. Resuming it re-enters the call through invokeSuspend and hands what
 * the call returns, or the exception it throws, on to the caller's continuation. */
package continuations;

import app.coroutine.context.Continuation;
import app.coroutine.context.CoroutineContext;

import coroutines.Resumable;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendFrame implements Resumable {
    public final Continuation completion;

    protected SuspendFrame(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        // Resumes the caller recursively; Kotlin's BaseContinuationImpl unrolls the chain in a
        // loop.
        completion.resumeWith(outcome);
    }
}
