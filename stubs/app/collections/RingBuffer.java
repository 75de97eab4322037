/* Stands in for kotlin.collections.ArrayDeque, the only subclass of the bundled
 * app.collections.RingBufferList: a list kept in a circular array from head on. It has the
 * members RingBufferList reads, and get to read it. */
package app.collections;

import java.util.NoSuchElementException;

public final class RingBuffer extends RingBufferList {
    public Object[] elements;
    public int head;
    public int count;

    /** Maps a logical slot past the array's end back to its start. */
    public int wrapIndex(int index) {
        return index >= elements.length ? index - elements.length : index;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, count);
        return elements[wrapIndex(head + index)];
    }

    public Object removeFirst() {
        if (isEmpty()) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        Object first = elements[head];
        elements[head] = null;
        head = wrapIndex(head + 1);
        count--;
        return first;
    }
}
