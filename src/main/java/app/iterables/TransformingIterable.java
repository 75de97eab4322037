package app.iterables;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import s0.MappingFunction;

import sa.SourceIterable;

public final class TransformingIterable implements ObjectIterable {
    public final ObjectIterable source;
    public final Function1 transform;

    /**
     * The parameter types are narrower than the field types they are stored as.
     */
    public TransformingIterable(SourceIterable sourceIterable, MappingFunction mappingFunction) {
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
