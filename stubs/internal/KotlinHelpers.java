/* Stands in for the kotlin-stdlib facade part that the bundled app.collections.MapsKt extends
 * (MapsKt__MapsJVMKt): mapCapacity is the stdlib's own. */
package internal;

public abstract class KotlinHelpers {
    /** The capacity a hash map needs to hold expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
