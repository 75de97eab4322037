package app.iterables;

import java.util.Iterator;

/**
 * iterator() returns the same Iterator on every call, so the contents can be traversed only once.
 */
public final class IteratorIterable implements ObjectIterable {
    public final Iterator iterator;

    public IteratorIterable(Iterator it) {
        this.iterator = it;
    }

    @Override
    public final Iterator iterator() {
        return this.iterator;
    }
}
