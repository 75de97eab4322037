package app.iterables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import kotlin.collections.EmptyList;

import org.junit.Test;

import s0.MappingFunction;
import sa.SourceIterable;

public class IterableUtilsTest {
    @Test
    public void mappedSequenceCollectsToAList() {
        SourceIterable numbers = () -> List.of(1, 2, 3).iterator();
        MappingFunction twice = value -> (Integer) value * 2;
        assertEquals(List.of(2, 4, 6), IterableUtils.collectToList(new TransformingIterable(numbers, twice)));
        assertEquals(List.of(5), IterableUtils.collectToList(new IteratorIterable(List.of(5).iterator())));
        assertSame(EmptyList.INSTANCE, IterableUtils.collectToList(new IteratorIterable(List.of().iterator())));
    }
}
