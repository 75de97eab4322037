/* Stands in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat (an Android archive):
 * a wrapper of the platform node info. */
package a11y;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void getBoundsInParent(Rect outBounds) {
        info.getBoundsInParent(outBounds);
    }
}
