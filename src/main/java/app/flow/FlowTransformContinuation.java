/*
 * Frame for a suspended FlowTransformer.emit. Across the wait it saves the SuspendingStateHolder,
 * collector, ParentJob context, transformer and current value, and
 * SuspendingStateHolder.awaitState takes this frame type. On resume it stores the result, sets the
 * sign bit of label, and calls owner.emit with a null collector and this frame.
 */
package app.flow;

import continuations.SuspendFrame;

import coroutines.Resumable;

import jobs.ParentJob;

/**
 * Continuation state for a suspended flow call.
 */
public final class FlowTransformContinuation extends SuspendFrame {
    public final FlowTransformer owner;
    public SuspendingStateHolder upstream;

    public Object value;

    public FlowCollector collector;

    public ParentJob context;

    public Object result;

    public FlowTransformer transformer;

    public int label;

    public FlowTransformContinuation(
            FlowTransformer owner, Resumable continuation) {
        super(continuation);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.emit(null, this);
    }
}
