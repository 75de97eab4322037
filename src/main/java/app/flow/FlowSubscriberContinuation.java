package app.flow;

import continuations.SuspendFrame;

import coroutines.Resumable;

import flowops.FlowOperators;

import refs.ObjectHolder;

/**
 * Continuation state for a suspended flow call.
 */
public final class FlowSubscriberContinuation extends SuspendFrame {
    public Object result;

    public int label;

    public ObjectHolder channel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so awaitFirstOrDefault reuses the stored state.
        this.label |= Integer.MIN_VALUE;

        return FlowOperators.awaitFirstOrDefault(this, null, null);
    }

    public FlowSubscriberContinuation(Resumable completion) {
        super(completion);
    }
}
