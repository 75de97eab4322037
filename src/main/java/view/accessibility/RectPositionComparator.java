/*
 * Orders accessibility nodes in reading order by their bounds in the parent: top edge first, then
 * left, then bottom, then right. Horizontal comparisons flip when isRtl is set, so right-to-left
 * layouts read from the right.
 */
package view.accessibility;

import android.graphics.Rect;

import androidx.customview.widget.FocusStrategy.BoundsAdapter;

import java.util.Comparator;

import a11y.NodeInfo;

public final class RectPositionComparator implements Comparator {
    public final Rect firstBounds;
    public final boolean isRtl;
    public final Rect secondBounds;
    public final BoundsAdapter container;
    public RectPositionComparator(boolean isRtl, BoundsAdapter container) {
        // Both rects are scratch space overwritten on every compare, so one instance must not
        // serve two sorts running at the same time.
        this.firstBounds = new Rect();
        this.secondBounds = new Rect();
        this.isRtl = isRtl;
        this.container = container;
    }

    @Override
    public final int compare(Object firstepresentation, Object secondRepresentation) {
        // getClass() is called only so that a null container fails with NullPointerException.
        this.container.getClass();
        ((NodeInfo) firstepresentation).getBoundsInParent(this.firstBounds);
        ((NodeInfo) secondRepresentation).getBoundsInParent(this.secondBounds);
        int firstBoundsTop = this.firstBounds.top;
        int secondBoundsTop = this.secondBounds.top;
        if (firstBoundsTop < secondBoundsTop) {
            return -1;
        } else if (firstBoundsTop > secondBoundsTop) {
            return 1;
        } else {
            firstBoundsTop = this.firstBounds.left;
            secondBoundsTop = this.secondBounds.left;
            if (firstBoundsTop < secondBoundsTop) {
                // Example with equal tops: left 10 against left 20 gives -1 in left-to-right order
                // but 1 when isRtl, putting the rightmost node first.
                return this.isRtl ? 1 : -1;
            } else if (firstBoundsTop > secondBoundsTop) {
                return this.isRtl ? -1 : 1;
            } else {
                firstBoundsTop = this.firstBounds.bottom;
                secondBoundsTop = this.secondBounds.bottom;
                if (firstBoundsTop < secondBoundsTop) {
                    return -1;
                } else if (firstBoundsTop > secondBoundsTop) {
                    return 1;
                } else {
                    firstBoundsTop = this.firstBounds.right;
                    secondBoundsTop = this.secondBounds.right;
                    if (firstBoundsTop < secondBoundsTop) {
                        return this.isRtl ? 1 : -1;
                    } else if (firstBoundsTop > secondBoundsTop) {
                        return this.isRtl ? -1 : 1;
                    } else {
                        // Zero only when all four edges match.
                        return 0;
                    }
                }
            }
        }
    }
}
