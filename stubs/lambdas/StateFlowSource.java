/* Stands in for the flow that the bundled app.flow.FlowStepContinuation is the frame of: it hands
 * the current value of its shared state to the collector. */
package lambdas;

import app.flow.FlowCollector;
import app.flow.FlowEmitter;
import app.flow.FlowStepContinuation;

import coroutines.Resumable;

import flowslots.SharedFlowState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateFlowSource implements FlowEmitter {
    public final SharedFlowState state;

    public StateFlowSource(SharedFlowState state) {
        this.state = state;
    }

    @Override
    public Object emit(FlowCollector collector, Resumable completion) {
        FlowStepContinuation frame;
        if (completion instanceof FlowStepContinuation && (((FlowStepContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowStepContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowStepContinuation(this, completion);
        }
        if (frame.label == 0) {
            frame.stateHolder = state;
            frame.label = 1;
            if (collector.collect(state.value, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        } else {
            ResultKt.throwOnFailure(frame.result);
        }
        return Unit.INSTANCE;
    }
}
