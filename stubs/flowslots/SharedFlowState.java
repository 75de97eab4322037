/* Stands in for the shared state a bundled lambdas.StateFlowSource reads: its current value. */
package flowslots;

public final class SharedFlowState {
    public volatile Object value;

    public SharedFlowState(Object value) {
        this.value = value;
    }
}
