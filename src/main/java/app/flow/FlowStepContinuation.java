/*
 * Frame for a suspended StateFlowSource.emit, saving the SharedFlowState holder and the label. On
 * resume it keeps the result, sets label's sign bit, and calls emit on the upstream source again
 * with a null collector and this frame.
 */
package app.flow;

import continuations.SuspendFrame;

import coroutines.Resumable;

import flowslots.SharedFlowState;

import lambdas.StateFlowSource;

public final class FlowStepContinuation extends SuspendFrame {
    public final StateFlowSource upstream;

    public Object result;

    public int label;

    public SharedFlowState stateHolder;

    public FlowStepContinuation(
            StateFlowSource source, Resumable continuation) {
        super(continuation);
        this.upstream = source;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
