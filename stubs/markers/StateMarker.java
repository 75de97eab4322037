/* Stands in for kotlinx.coroutines.internal.Symbol: a marker value, told apart by identity (the
 * name it is made with only tells a reader which marker it is). */
package markers;

public final class StateMarker {
    /**
     * symbol is dropped; kotlinx's Symbol shows it in toString.
     */
    public StateMarker(String symbol) {
    }
}
