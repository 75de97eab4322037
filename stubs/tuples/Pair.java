/* Stands in for kotlin.Pair as the bundled app.collections code reads it: its two values as
 * fields. */
package tuples;

/**
 * Lacks equals and hashCode, unlike kotlin.Pair, a data class.
 */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
