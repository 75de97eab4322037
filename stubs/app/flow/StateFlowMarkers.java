/* Stands in for the markers of kotlinx.coroutines.flow.StateFlowKt that the bundled
 * app.flow.SuspendingStateHolder slot holds: NONE (nothing pending) and PENDING (a new value
 * waits to be collected). */
package app.flow;

import markers.StateMarker;

public final class StateFlowMarkers {
    public static final StateMarker NONE = new StateMarker("NONE");
    public static final StateMarker PENDING = new StateMarker("PENDING");

    private StateFlowMarkers() {
    }
}
