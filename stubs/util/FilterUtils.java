/* Stands in for kotlin.collections.AbstractList.Companion.checkElementIndex (internal in
 * kotlin-stdlib), which the bundled app.collections.RingBufferList reaches under this name. */
package util;

public final class FilterUtils {
    private FilterUtils() {
    }

    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
