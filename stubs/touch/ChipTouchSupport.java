/* Stands in for androidx.customview.widget.ExploreByTouchHelper as Material's Chip uses it (its
 * ChipTouchHelper): the chip's two virtual views, 0 the chip body and 1 the close icon, their
 * node info, their keyboard and accessibility focus, and the events sent for them. */
package touch;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import a11y.NodeInfo;

public final class ChipTouchSupport {
    public final Chip chip;
    public final View hostView;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = Integer.MIN_VALUE;
    public int keyboardFocusedId = Integer.MIN_VALUE;

    public ChipTouchSupport(Chip chip) {
        this.chip = chip;
        this.hostView = chip;
        this.accessibilityManager = (AccessibilityManager) chip.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public NodeInfo obtainNodeInfo(int virtualViewId) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(hostView, virtualViewId);
        info.setPackageName(hostView.getContext().getPackageName());
        info.setParent(hostView);
        info.setEnabled(hostView.isEnabled());
        info.setClickable(true);
        int width = hostView.getWidth();
        int height = hostView.getHeight();
        // Unlike Material's ChipTouchHelper, which takes the close icon's bounds from the chip and
        // reports empty bounds when no icon shows, this always reports a square at the chip's
        // right end.
        if (virtualViewId == 1) {
            info.setClassName("android.widget.Button");
            info.setContentDescription("Remove " + chip.getText());
            info.setBoundsInParent(new Rect(Math.max(0, width - height), 0, width, height));
        } else {
            info.setClassName(Chip.class.getName());
            info.setContentDescription(chip.getText());
            info.setBoundsInParent(new Rect(0, 0, width, height));
        }
        info.setFocused(keyboardFocusedId == virtualViewId);
        info.setAccessibilityFocused(accessibilityFocusedId == virtualViewId);
        return new NodeInfo(info);
    }

    public boolean sendEvent(int virtualViewId, int eventType) {
        ViewParent parent = hostView.getParent();
        if (virtualViewId == Integer.MIN_VALUE || parent == null || !accessibilityManager.isEnabled()) {
            return false;
        }
        // ExploreByTouchHelper fills the event from the virtual view's node (text, class name,
        // description); this sets only the package and the source.
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(hostView.getContext().getPackageName());
        event.setSource(hostView, virtualViewId);
        return parent.requestSendAccessibilityEvent(hostView, event);
    }

    public boolean requestKeyboardFocus(int virtualViewId) {
        if (!hostView.isFocused() && !hostView.requestFocus() || keyboardFocusedId == virtualViewId) {
            return false;
        }
        if (keyboardFocusedId != Integer.MIN_VALUE) {
            clearKeyboardFocus(keyboardFocusedId);
        }
        keyboardFocusedId = virtualViewId;
        sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    public boolean clearKeyboardFocus(int virtualViewId) {
        if (keyboardFocusedId != virtualViewId) {
            return false;
        }
        keyboardFocusedId = Integer.MIN_VALUE;
        sendEvent(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }
}
