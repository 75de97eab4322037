/* Stands in for the kotlinx.coroutines flow of one value (flowOf(value)) that the bundled
 * app.flow.FlowCollectContinuation is the frame of: collecting it hands the value to the
 * collector, and the call ends when the collector has taken it. */
package app.flow;

import coroutines.Resumable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CollectingFlow implements FlowEmitter {
    public final Object item;

    public CollectingFlow(Object item) {
        this.item = item;
    }

    @Override
    public Object emit(FlowCollector collector, Resumable completion) {
        FlowCollectContinuation frame;
        if (completion instanceof FlowCollectContinuation && (((FlowCollectContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowCollectContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowCollectContinuation(this, completion);
        }
        if (frame.label == 0) {
            frame.collector = this;
            frame.delegate = collector;
            frame.label = 1;
            if (collector.collect(item, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            ResultKt.throwOnFailure(frame.value);
        }
        return Unit.INSTANCE;
    }
}
