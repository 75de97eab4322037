/* Stands in for androidx.customview.widget.FocusStrategy.BoundsAdapter, which the bundled
 * view.accessibility.RectPositionComparator holds; nothing is called on it there. */
package focus;

public interface BoundsAdapter {
}
