/*
 * Holds one atomic state that awaitState tries to swap from the NONE marker to a cancellable
 * handle wrapping the caller's frame. If the swap succeeds, the caller may stay suspended until
 * the stored handle is resumed. If the state already holds anything else, the handle is resumed at
 * once with Unit. awaitState returns COROUTINE_SUSPENDED when the caller must suspend, and Unit
 * otherwise.
 */
package app.flow;

import flowslots.FlowSlot;

import interception.Interceptors;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import jobs.SuspendHandle;

import markers.StateMarker;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Slot whose state a collector replaces with its continuation while it waits; the
 * continuation is resumed right away when the slot is not in its empty state.
 */
public final class SuspendingStateHolder extends FlowSlot {
    /**
     * A field updater over _state lets the compare-and-set work on the volatile field without a
     * separate AtomicReference object per slot.
     */
    public static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(
                    SuspendingStateHolder.class, Object.class, "_state");
    private volatile Object _state;

    public final Object awaitState(
            FlowTransformContinuation continuation) {
        boolean installed = true;
        SuspendHandle cancellableContinuationImpl = new SuspendHandle(1, Interceptors.intercept(continuation));
        cancellableContinuationImpl.prepare();
        StateMarker none = StateFlowMarkers.NONE;
        // The loop repeats only while the compare-and-set fails but the state still reads NONE. It
        // ends once the handle is installed or some other value is seen.
        while (true) {
            if (stateUpdater.compareAndSet(this, none, cancellableContinuationImpl)) {
                break;
            }
            if (stateUpdater.get(this) != none) {
                installed = false;
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        if (!installed) {
            // Resuming before getResult means the following getResult finds a value already there.
            cancellableContinuationImpl.resume(unit);
        }
        Object result = cancellableContinuationImpl.getResult();
        // COROUTINE_SUSPENDED is passed up unchanged, so the caller suspends as well.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return unit;
    }

}
