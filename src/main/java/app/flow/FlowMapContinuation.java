/*
 * Frame for MappingCollector.collect. Here owner is the collector to re-enter, while mapper and
 * label are saved across the wait. invokeSuspend stores the result, flags label with the sign bit,
 * and calls collect again with a null value and this frame.
 */
package app.flow;

import continuations.SuspendFrame;

import coroutines.Resumable;

/**
 * Continuation state for a suspended flow call.
 */
public final class FlowMapContinuation extends SuspendFrame {
    public final MappingCollector owner;
    public Object result;
    public MappingCollector mapper;
    public int label;

    public FlowMapContinuation(MappingCollector owner, Resumable continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return owner.collect((FlowCollector) null, this);
    }
}
