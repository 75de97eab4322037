/* Stands in for kotlin.collections.AbstractList.Companion.checkElementIndex (internal in
 * kotlin-stdlib), which the bundled app.collections.RingBufferList calls. */
package app.collections;

public final class IndexChecks {
    private IndexChecks() {
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
