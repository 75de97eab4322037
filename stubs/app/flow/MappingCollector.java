/* Stands in for the collector of kotlinx.coroutines' Flow.map that the bundled
 * app.flow.FlowMapContinuation is the frame of: each value goes downstream through transform. */
package app.flow;

import coroutines.Resumable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class MappingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Function1 transform;

    public MappingCollector(FlowCollector downstream, Function1 transform) {
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public Object collect(Object value, Resumable completion) {
        FlowMapContinuation frame;
        if (completion instanceof FlowMapContinuation && (((FlowMapContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowMapContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowMapContinuation(this, completion);
        }
        if (frame.label == 0) {
            frame.mapper = this;
            frame.label = 1;
            // Unlike Flow.map, whose transform is a suspend function that may suspend, transform
            // here is a plain Function1 run to its end first.
            if (downstream.collect(transform.invoke(value), frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        return Unit.INSTANCE;
    }
}
