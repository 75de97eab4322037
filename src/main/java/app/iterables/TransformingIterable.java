package app.iterables;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformingIterable implements Sequence {
    public final Sequence source;
    public final Function1 transform;

    public TransformingIterable(Sequence sourceIterable, Function1 mappingFunction) {
        this.source = sourceIterable;
        this.transform = mappingFunction;
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a new TransformingIterator and passes it this object, which carries both source and
        // transform.
        return new TransformingIterator(this);
    }
}
