/*
 * A context element that also acts as a one-element context: it holds the key given at
 * construction and reports it from getKey. It hands merging to IterablesBase.plusImpl, and key
 * lookup or removal to the polymorphic helpers in CoroutineContextImplKt.
 */
package app.coroutine.context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import iterables.IterablesBase;

public abstract class AbstractContextElement implements Element {
    public final Key key;

    public AbstractContextElement(Key key) {
        this.key = key;
    }

    /**
     * Returns a context containing elements from this context and elements from another [context].
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
       Intrinsics.checkNotNullParameter(context, "context");
        return IterablesBase.plusImpl(this, context);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public Element get(Key key) {
        return CoroutineContextImplKt.getPolymorphicElement(this, key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // With a single element, fold is one call: an initial 0 and an operation that adds 1 per
        // element gives 1.
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return CoroutineContextImplKt.minusPolymorphicKey(this, key);
    }
}
