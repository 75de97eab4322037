/*
 * Checks that RingBuffer.remove keeps the remaining elements in list order when the contents wrap
 * around the end of the array, and that MapsKt.pairsToMap builds an insertion-ordered map in which
 * a later pair overwrites an earlier key.
 */
package app.collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tuples.Pair;

public class CollectionsTest {
    /** A buffer of capacity 4 holding d, e, f, g with its head at the last slot (wrapped). */
    private static RingBuffer wrapped() {
        RingBuffer buffer = new RingBuffer();
        // Logical order is d, e, f, g: index 0 is slot 3 and index 1 is slot 0, so the contents
        // run past the array end.
        buffer.elements = new Object[] {"e", "f", "g", "d"};
        buffer.head = 3;
        buffer.count = 4;
        return buffer;
    }

    @Test
    public void removeKeepsTheBufferOrder() {
        RingBuffer front = wrapped();
        // Removing logical index 1 (slot 0, "e") leaves d, f, g; the list view must stay in order
        // whichever side of the head is shifted.
        assertEquals("e", front.remove(1));
        assertEquals(Arrays.asList("d", "f", "g"), front);

        RingBuffer back = wrapped();
        assertEquals("f", back.remove(2));
        assertEquals(Arrays.asList("d", "e", "g"), back);
        // After the first removal the count is 3, so index 2 is now "g"; removing index 0 then
        // takes the head "d", leaving only "e".
        assertEquals("g", back.remove(2));
        assertEquals("d", back.remove(0));
        assertEquals(Collections.singletonList("e"), back);
    }

    @Test
    public void pairsBecomeAMapInPairOrder() {
        assertTrue(MapsKt.pairsToMap(new ArrayList()).isEmpty());
        List one = new ArrayList(Collections.singletonList(new Pair("k", 1)));
        assertEquals(Collections.singletonMap("k", 1), MapsKt.pairsToMap(new ArrayList(one)));
        // Key "a" keeps its first position but ends with value 3 from the later pair.
        ArrayList pairs = new ArrayList(Arrays.asList(new Pair("a", 1), new Pair("b", 2), new Pair("a", 3)));
        Map map = MapsKt.pairsToMap(pairs);
        assertTrue(map instanceof LinkedHashMap);
        assertEquals(Arrays.asList("a", "b"), new ArrayList(map.keySet()));
        assertEquals(3, map.get("a"));
    }
}
