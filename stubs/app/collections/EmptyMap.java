/* Stands in for kotlin.collections.EmptyMap (not public in kotlin-stdlib): the stdlib's own empty
 * read-only map. */
package app.collections;

import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
