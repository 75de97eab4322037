/* Stands in for kotlin.sequences.TransformingSequence's iterator (merged under this name): each
 * element of the source goes through the transform as it is read. */
package androidx.datastore.preferences.protobuf;

import app.iterables.TransformingIterable;

import java.util.Iterator;

public final class r1_2 implements Iterator {
    private final TransformingIterable sequence;
    private final Iterator iterator;

    public r1_2(TransformingIterable sequence) {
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
