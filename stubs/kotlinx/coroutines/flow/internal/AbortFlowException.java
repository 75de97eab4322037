/* Stands in for kotlinx.coroutines.flow.internal.AbortFlowException, taking the bundled
 * app.flow.FlowCollector as its owner: thrown by a collector to stop the flow it collects. */
package kotlinx.coroutines.flow.internal;

import java.util.concurrent.CancellationException;

import app.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {
    public final FlowCollector owner;

    public AbortFlowException(FlowCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
