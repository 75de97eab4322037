/* Stands in for kotlinx.coroutines.internal.Symbol: a named marker value. */
package markers;

public final class StateMarker {
    public final String symbol;

    public StateMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
