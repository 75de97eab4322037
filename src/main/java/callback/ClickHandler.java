package callback;

import android.view.View;

/**
 * Receives the clicks of a binding's views, with the source id that the view's ClickCallback was
 * made with. The bindings spell the method three ways; each spelling hands on to the next, so a
 * binding overrides the one it uses.
 */
public interface ClickHandler {
    default void handleClick(View view, int sourceId) {
        onCallbackClick(view, sourceId);
    }

    default void onCallbackClick(View view, int sourceId) {
        onClick(view, sourceId);
    }

    /**
     * The chain ends here and does nothing, so a binding that overrides no spelling ignores its
     * clicks.
     */
    default void onClick(View view, int sourceId) {
    }
}
