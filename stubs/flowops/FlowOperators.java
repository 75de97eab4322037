/* Stands in for kotlinx.coroutines.flow.FlowKt's first() and firstOrNull() (FlowKt__ReduceKt) over
 * the bundled app.flow types, written as the Kotlin compiler lays out a suspending function:
 * the first call makes the frame, a resumed frame comes back in with its label's top bit set. */
package flowops;

import app.flow.AbortingCollector;
import app.flow.FlowEmitter;
import app.flow.FlowFirstContinuation;
import app.flow.FlowSubscriberContinuation;

import coroutines.Resumable;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.internal.AbortFlowException;
import markers.StateMarker;
import refs.ObjectHolder;

/**
 * Both methods drive the flow through an AbortingCollector that fills an ObjectHolder, and resume
 * through a saved frame; awaitFirstOrDefault starts from defaultValue and returns it on an empty
 * flow, where kotlinx's firstOrNull takes no default and gives null.
 */
public final class FlowOperators {
    private static final StateMarker NULL = new StateMarker("NULL");

    private FlowOperators() {
    }

    /** The first value of flow; throws NoSuchElementException when it ends with none. */
    public static Object awaitFirst(Object flow, Resumable completion) {
        FlowFirstContinuation frame;
        if (completion instanceof FlowFirstContinuation && (((FlowFirstContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowFirstContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowFirstContinuation(completion);
        }
        ObjectHolder result;
        AbortingCollector collector;
        if (frame.label == 0) {
            result = new ObjectHolder();
            result.value = NULL;
            collector = new AbortingCollector(result);
            frame.channel = result;
            frame.collector = collector;
            frame.label = 1;
            try {
                if (((FlowEmitter) flow).emit(collector, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } catch (AbortFlowException e) {
                if (e.owner != collector) {
                    throw e;
                }
            }
        } else {
            result = frame.channel;
            collector = frame.collector;
            try {
                ResultKt.throwOnFailure(frame.result);
            } catch (AbortFlowException e) {
                if (e.owner != collector) {
                    throw e;
                }
            }
        }
        if (result.value == NULL) {
            throw new NoSuchElementException("Expected at least one element");
        }
        return result.value;
    }

    /** The first value of flow, or defaultValue when it ends with none. */
    public static Object awaitFirstOrDefault(Resumable completion, Object flow, Object defaultValue) {
        FlowSubscriberContinuation frame;
        if (completion instanceof FlowSubscriberContinuation && (((FlowSubscriberContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowSubscriberContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowSubscriberContinuation(completion);
        }
        ObjectHolder result;
        if (frame.label == 0) {
            result = new ObjectHolder();
            result.value = defaultValue;
            frame.channel = result;
            frame.label = 1;
            AbortingCollector collector = new AbortingCollector(result);
            try {
                if (((FlowEmitter) flow).emit(collector, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } catch (AbortFlowException e) {
                if (e.owner != collector) {
                    throw e;
                }
            }
        } else {
            result = frame.channel;
            try {
                ResultKt.throwOnFailure(frame.result);
            } catch (AbortFlowException e) {
                // On resume this recognizes its own abort by the collector's target holder,
                // because this frame does not keep the collector; kotlinx checks the collector
                // object itself.
                if (((AbortingCollector) e.owner).target != result) {
                    throw e;
                }
            }
        }
        return result.value;
    }
}
