/*
 * Element subtype with a constant initialState, computed once by computeInitialState and always 0.
 */
package app.coroutine.context;

public interface ContextElementMarker extends Element {
    int initialState = computeInitialState();

    static int computeInitialState() {
        return 0;
    }
}
