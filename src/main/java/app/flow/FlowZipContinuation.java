/*
 * Frame for a suspended ZippingCollector.collect, saving first, zipper and label. The resumed
 * value is stored as second, label gets its sign bit, and collect is called again on owner with a
 * null value and this frame.
 */
package app.flow;

import continuations.SuspendFrame;

import coroutines.Resumable;

/**
 * Continuation state for a suspended flow call.
 */
public final class FlowZipContinuation extends SuspendFrame {
    public final ZippingCollector owner;

    public Object second;

    public ZippingCollector zipper;

    public Object first;

    public int label;

    public FlowZipContinuation(ZippingCollector owner, Resumable continuation) {
        super(continuation);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object second) {
        this.second = second;
        this.label |= Integer.MIN_VALUE;

        return owner.collect((FlowCollector) null, this);
    }
}
