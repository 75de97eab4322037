/*
 * Frame that CollectingFlow.emit uses to keep its collector, delegate and label across a
 * suspension. On resume it stores the result, sets the sign bit of label, and calls emit again
 * with a null collector and this frame, so emit can read the saved fields.
 */
package app.flow;

import continuations.SuspendFrame;

import coroutines.Resumable;

/**
 * Continuation state for a suspended flow call.
 */
public final class FlowCollectContinuation extends SuspendFrame {
    public final CollectingFlow owner;
    public CollectingFlow collector;
    public FlowCollector delegate;
    public Object value;
    public int label;

    public FlowCollectContinuation(
            CollectingFlow owner,
            Resumable continuation
    ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;

        return owner.emit((FlowCollector) null, this);
    }
}
