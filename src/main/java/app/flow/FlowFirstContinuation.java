/*
 * Frame kept across a suspension of FlowOperators.awaitFirst, holding the aborting collector and
 * the value holder. Resuming records the result, sets the sign bit of label, and re-enters
 * awaitFirst with this frame.
 */
package app.flow;

import continuations.SuspendFrame;

import coroutines.Resumable;

import flowops.FlowOperators;

import refs.ObjectHolder;

/**
 * Continuation state for taking the first value of a flow.
 */
public final class FlowFirstContinuation extends SuspendFrame {
    public Object result;

    public int label;

    public AbortingCollector collector;

    public ObjectHolder channel;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;

        return FlowOperators.awaitFirst(null, this);
    }

    public FlowFirstContinuation(Resumable completion) {
        super(completion);
    }
}
