/* Stands in for kotlinx.coroutines.flow.StateFlowImpl, whose collect the bundled
 * app.flow.FlowTransformContinuation is the frame of: a flow of one current value. Collecting it
 * hands the collector the value, then each new distinct value, and never ends on its own; each
 * collector waits in its own SuspendingStateHolder slot until setValue wakes it. */
package app.flow;

import coroutines.Resumable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowTransformer implements FlowEmitter {
    private final List<SuspendingStateHolder> slots = new CopyOnWriteArrayList<>();
    private volatile Object value;

    public FlowTransformer(Object value) {
        this.value = value;
    }

    /** Sets the value and wakes every collector whose last value differs. */
    public void setValue(Object newValue) {
        // Unlike kotlinx.coroutines' StateFlow, which does nothing when the new value equals the
        // current one, this wakes every waiting slot each time; a woken collector sees no change
        // and waits again.
        value = newValue;
        for (SuspendingStateHolder slot : slots) {
            while (true) {
                Object state = SuspendingStateHolder.stateUpdater.get(slot);
                if (state == StateFlowMarkers.PENDING) {
                    break;
                }
                if (state == StateFlowMarkers.NONE) {
                    if (SuspendingStateHolder.stateUpdater.compareAndSet(slot, state, StateFlowMarkers.PENDING)) {
                        break;
                    }
                } else if (SuspendingStateHolder.stateUpdater.compareAndSet(slot, state, StateFlowMarkers.NONE)) {
                    ((jobs.SuspendHandle) state).resume(Unit.INSTANCE);
                    break;
                }
            }
        }
    }

    @Override
    public Object emit(FlowCollector collector, Resumable completion) {
        FlowTransformContinuation frame;
        if (completion instanceof FlowTransformContinuation && (((FlowTransformContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowTransformContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowTransformContinuation(this, completion);
        }
        int step = frame.label;
        SuspendingStateHolder slot;
        if (step == 0) {
            slot = new SuspendingStateHolder();
            SuspendingStateHolder.stateUpdater.set(slot, StateFlowMarkers.NONE);
            slots.add(slot);
            frame.transformer = this;
            frame.collector = collector;
            frame.upstream = slot;
        } else {
            slot = frame.upstream;
            collector = frame.collector;
        }
        try {
            if (step != 0) {
                ResultKt.throwOnFailure(frame.result);
            }
            // Unlike StateFlow, which checks the collector's Job for cancellation on each pass,
            // this loop never checks it; a slot leaves slots only when something throws.
            while (true) {
                if (step != 1) {
                    Object newState = value;
                    if (frame.value == null || !newState.equals(frame.value)) {
                        frame.value = newState;
                        frame.label = 1;
                        if (collector.collect(newState, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    }
                }
                step = 2;
                if (SuspendingStateHolder.stateUpdater.getAndSet(slot, StateFlowMarkers.NONE) != StateFlowMarkers.PENDING) {
                    frame.label = 2;
                    if (slot.awaitState(frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                }
            }
        } catch (Throwable e) {
            slots.remove(slot);
            throw e;
        }
    }
}
