/* Stands in for androidx.core.view.accessibility.AccessibilityNodeProviderCompat (an Android
 * archive), the base of the bundled view.accessibility.ChipAccessibilityHelper; the int argument
 * is a class-merging leftover. By default it has no virtual views. */
package androidx.core.view.accessibility;

import android.os.Bundle;

import a11y.NodeInfo;

public abstract class AccessibilityNodeProviderCompat {
    protected AccessibilityNodeProviderCompat(int kind) {
    }

    public NodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focusType) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
