/* Stands in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot, the base of the bundled
 * app.flow.SuspendingStateHolder; it declares nothing. */
package flowslots;

public abstract class FlowSlot {
}
