/* Stands in for kotlin.sequences.TransformingSequence's iterator, for the bundled
 * app.iterables.TransformingIterable: each element of the source goes through the transform as it
 * is read. */
package app.iterables;

import java.util.Iterator;

public final class TransformingIterator implements Iterator {
    private final TransformingIterable sequence;
    private final Iterator iterator;

    public TransformingIterator(TransformingIterable sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return sequence.transform.invoke(iterator.next());
    }
}
