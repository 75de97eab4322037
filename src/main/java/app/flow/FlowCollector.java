/*
 * Callback that receives one flow value together with the caller's continuation.
 */
package app.flow;

import coroutines.Resumable;

public interface FlowCollector {
    Object collect(Object value, Resumable continuation);
}
