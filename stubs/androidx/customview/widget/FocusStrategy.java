/* Stands in for androidx.customview.widget.FocusStrategy (an Android archive): only its
 * BoundsAdapter, which the bundled view.accessibility.RectPositionComparator holds; nothing is
 * called on it there. */
package androidx.customview.widget;

public final class FocusStrategy {
    private FocusStrategy() {
    }

    public interface BoundsAdapter {
    }
}
