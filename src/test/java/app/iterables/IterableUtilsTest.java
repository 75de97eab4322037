/*
 * Checks that IterableUtils.collectToList gathers into a List both the items of a
 * TransformingIterable, which applies a function over a Kotlin Sequence (1, 2, 3 doubled to 2, 4,
 * 6), and the items of an IteratorIterable.
 */
package app.iterables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import org.junit.Test;

public class IterableUtilsTest {
    @Test
    public void mappedSequenceCollectsToAList() {
        Sequence numbers = () -> List.of(1, 2, 3).iterator();
        Function1 twice = value -> (Integer) value * 2;
        assertEquals(List.of(2, 4, 6), IterableUtils.collectToList(new TransformingIterable(numbers, twice)));
        assertEquals(List.of(5), IterableUtils.collectToList(new IteratorIterable(List.of(5).iterator())));
        // An iterator with no items must yield Kotlin's shared EmptyList instance, checked by
        // identity rather than by equality.
        assertSame(EmptyList.INSTANCE, IterableUtils.collectToList(new IteratorIterable(List.of().iterator())));
    }
}
