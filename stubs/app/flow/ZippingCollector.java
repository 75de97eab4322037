/* Stands in for the collector of kotlinx.coroutines' zip that the bundled
 * app.flow.FlowZipContinuation is the frame of: each value is paired with the next one of the
 * other side and the pair goes downstream through transform. */
package app.flow;

import coroutines.Resumable;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

public final class ZippingCollector implements FlowCollector {
    public final FlowCollector downstream;
    public final Iterator other;
    public final Function2 transform;

    public ZippingCollector(FlowCollector downstream, Iterator other, Function2 transform) {
        this.downstream = downstream;
        this.other = other;
        this.transform = transform;
    }

    @Override
    public Object collect(Object value, Resumable completion) {
        FlowZipContinuation frame;
        if (completion instanceof FlowZipContinuation && (((FlowZipContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowZipContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowZipContinuation(this, completion);
        }
        if (frame.label == 0) {
            frame.zipper = this;
            frame.first = value;
            frame.label = 1;
            // When other runs out, next throws NoSuchElementException here, while the kotlinx zip
            // ends quietly once either side ends.
            if (downstream.collect(transform.invoke(value, other.next()), frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            ResultKt.throwOnFailure(frame.second);
        }
        return Unit.INSTANCE;
    }
}
