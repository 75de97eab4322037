/*
 * A collector that stores the value it receives in the holder and then throws AbortFlowException
 * to stop the upstream flow.
 */
package app.flow;

import coroutines.Resumable;

import kotlinx.coroutines.flow.internal.AbortFlowException;

import refs.ObjectHolder;

public final class AbortingCollector implements FlowCollector {
    public final ObjectHolder target;

    public AbortingCollector(ObjectHolder channel) {
        this.target = channel;
    }

    @Override
    public final Object collect(Object value, Resumable continuation) {
        this.target.value = value;
        throw new AbortFlowException(this);
    }
}
