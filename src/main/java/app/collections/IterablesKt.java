/*
 * Returns a Collection's real size, or a fallback of 10 for any other Iterable.
 */
package app.collections;

import java.util.Collection;

import iterables.IterablesBase;

public abstract class IterablesKt extends IterablesBase {

    public static final int sizeOrTen(Iterable iterable) {
        return (iterable instanceof Collection) ? ((Collection) iterable).size() : 10;
    }
}
