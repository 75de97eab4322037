/*
 * Implements index-based removal and size for a circular array buffer by casting this to
 * RingBuffer and editing its elements, head and count fields directly. Removing the last element
 * just clears its slot, and removing index 0 delegates to removeFirst. Any other removal shifts
 * whichever side of the gap is shorter by one slot, including the case where that side wraps past
 * the end of the array.
 */
package app.collections;

import java.util.AbstractList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * List view over a circular array buffer.
 */
public abstract class RingBufferList extends AbstractList implements List {

    @Override
    public final Object remove(int index) {
        RingBuffer buffer = (RingBuffer) this;
        // Rejects an index outside 0 to count-1, so the branches below can assume a valid logical
        // index.
        IndexChecks.checkElementIndex(index, buffer.count);
        Object removed;
        if (index == buffer.size() - 1) {
            if (buffer.isEmpty()) {
                throw new NoSuchElementException("ArrayDeque is empty.");
            }

            int head = buffer.head;
            // Converts the logical offset head+size-1 into a physical slot.
            int last = buffer.wrapIndex(buffer.size() - 1 + head);
            Object[] elements = buffer.elements;
            removed = elements[last];
            // Clears the vacated slot so the array no longer holds a reference to the removed
            // element.
            elements[last] = null;
            buffer.count--;
        } else if (index == 0) {
            // This branch leaves head and count to removeFirst and skips the decrement at the end.
            removed = buffer.removeFirst();
        } else {
            int position = buffer.wrapIndex(buffer.head + index);
            Object[] elements = buffer.elements;
            removed = elements[position];
            // Moves the shorter side of the gap. For example, with count 10, index 3 is below 5,
            // so the three elements in front of it shift instead of the six behind it.
            if (index < buffer.count >> 1) {
                // closer to the front: shift the leading elements one slot forward
                int head = buffer.head;
                if (position >= head) {
                    // There is no wrap between head and position, so slots head to position-1 move
                    // one step right and overwrite the removed element.
                    ArrayCopyUtils.copyRange(head + 1, head, position, elements, elements);
                } else {
                    // Handles the wrapped front side. Example with length 8, head 6, count 6 and
                    // index 2: position is 0, this copy is empty, slot 7 moves into slot 0, then
                    // slot 6 moves into slot 7.
                    ArrayCopyUtils.copyRange(1, 0, position, elements, elements);
                    Object[] wrapped = buffer.elements;
                    // This must follow the first copy, which has already moved the old slot 0 to
                    // slot 1, so nothing is lost when slot 0 is overwritten.
                    wrapped[0] = wrapped[wrapped.length - 1];
                    int currentHead = buffer.head;
                    ArrayCopyUtils.copyRange(currentHead + 1, currentHead, wrapped.length - 1, wrapped, wrapped);
                }
                Object[] current = buffer.elements;
                int oldHead = buffer.head;
                // The old head slot now duplicates its neighbour. It is cleared, and head advances
                // one slot with wraparound.
                current[oldHead] = null;
                buffer.head = buffer.wrapIndex(oldHead + 1);
            } else {
                // closer to the back: shift the trailing elements one slot backward
                int head = buffer.head;
                int last = buffer.wrapIndex(buffer.size() - 1 + head);
                if (position <= last) {
                    Object[] current = buffer.elements;
                    // There is no wrap between position and last, so slots position+1 to last move
                    // one step left.
                    ArrayCopyUtils.copyRange(position, position + 1, last + 1, current, current);
                } else {
                    Object[] current = buffer.elements;
                    // Handles the wrapped back side: the tail of the array shifts left, slot 0
                    // moves into the final array slot, then slots 1 to last shift left.
                    ArrayCopyUtils.copyRange(position, position + 1, current.length, current, current);
                    Object[] wrapped = buffer.elements;
                    wrapped[wrapped.length - 1] = wrapped[0];
                    ArrayCopyUtils.copyRange(0, 1, last + 1, wrapped, wrapped);
                }
                // After the left shift, the old last slot holds a stale duplicate.
                buffer.elements[last] = null;
            }
            // A single decrement here covers both middle-removal paths.
            buffer.count--;
        }

        return removed;
    }

    @Override
    public final int size() {
        return ((RingBuffer) this).count;
    }
}
