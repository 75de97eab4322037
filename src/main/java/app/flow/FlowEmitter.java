/*
 * A source that pushes its values into a given collector and suspends through the continuation.
 */
package app.flow;

import coroutines.Resumable;

public interface FlowEmitter {
    Object emit(FlowCollector collector, Resumable continuation);
}
