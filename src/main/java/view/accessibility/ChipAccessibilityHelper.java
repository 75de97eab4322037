/*
 * Exposes a chip's virtual views to accessibility services, reading node data and focus state from
 * a shared ChipTouchSupport. Node requests get copies of nodes built there, and focus lookups map
 * the tracked focus id to such a node. Actions on virtual ids move focus and send the matching
 * events, or click the chip body or its close icon; actions on the host itself go to ViewActions.
 */
package view.accessibility;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import viewsupport.ViewActions;

import a11y.NodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import touch.ChipTouchSupport;

public final class ChipAccessibilityHelper extends AccessibilityNodeProviderCompat {
    public final ChipTouchSupport chipGroup;
    public ChipAccessibilityHelper(ChipTouchSupport chipGroup) {
        super(7);
        this.chipGroup = chipGroup;
    }

    @Override
    public final NodeInfo createAccessibilityNodeInfo(int id) {
        // AccessibilityNodeInfo.obtain(info) returns a new copy, so the caller can recycle or
        // change the result without touching the node that obtainNodeInfo returned.
        AccessibilityNodeInfo returnInfo = AccessibilityNodeInfo.obtain(this.chipGroup.obtainNodeInfo(id).info);
        return new NodeInfo(returnInfo);
    }

    @Override
    public final NodeInfo findFocus(int focusType) {
        int focusedId;
        // focusType 2 is FOCUS_ACCESSIBILITY; any other value reads the keyboard focus id instead.
        if (focusType == 2) {
            focusedId = this.chipGroup.accessibilityFocusedId;
        } else {
            focusedId = this.chipGroup.keyboardFocusedId;
        }

        // Integer.MIN_VALUE marks that no virtual view has focus, so null is returned rather than
        // a node.
        if (focusedId == -2147483648) {
            return null;
        } else {
            return this.createAccessibilityNodeInfo(focusedId);
        }
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle) {
        View view = this.chipGroup.hostView;
        boolean didSomething;
        // -1 addresses the host view itself
        if (virtualViewId != -1) {
            boolean handled = true;
            // Action codes follow AccessibilityNodeInfo: 1 and 2 take and clear input focus, 64
            // and 128 take and clear accessibility focus, and 16 clicks.
            if (action != 1) {
                if (action != 2) {
                    didSomething = false;
                    if (action != 64) {
                        if (action != 128) {
                            if (action == 16) {
                                Chip chip = this.chipGroup.chip;
                                // Virtual id 0 is the chip body and 1 its close icon; a click on
                                // any other id returns false.
                                if (virtualViewId == 0) {
                                    return chip.performClick();
                                }
                                if (virtualViewId == 1) {
                                    chip.playSoundEffect(0);
                                    View.OnClickListener listener = chip.onCloseIconClickListener;
                                    if (listener != null) {
                                        listener.onClick(chip);
                                        // The click counts as handled only when a close listener
                                        // is set, though the sound plays either way.
                                        didSomething = true;
                                    }
                                    if (chip.touchHelperEnabled) {
                                        chip.touchHelper.sendEvent(1, 1);
                                    }
                                }
                            }
                            return didSomething;
                        }
                        // Clearing accessibility focus only succeeds for the id that holds it; the
                        // host is redrawn and the cleared event (65536) is sent.
                        if (this.chipGroup.accessibilityFocusedId == virtualViewId) {
                            this.chipGroup.accessibilityFocusedId = Integer.MIN_VALUE;
                            view.invalidate();
                            this.chipGroup.sendEvent(virtualViewId, 65536);
                        } else {
                            handled = false;
                        }
                    } else {
                        AccessibilityManager accessibilityManager = this.chipGroup.accessibilityManager;
                        // Accessibility focus is only taken while touch exploration is on; asking
                        // again for the id that already has it returns false.
                        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                            int focusId = this.chipGroup.accessibilityFocusedId;
                            if (focusId != virtualViewId) {
                                // The old holder loses focus first and gets its own cleared event,
                                // so at most one virtual view is focused at a time.
                                if (focusId != Integer.MIN_VALUE) {
                                    this.chipGroup.accessibilityFocusedId = Integer.MIN_VALUE;
                                    this.chipGroup.hostView.invalidate();
                                    this.chipGroup.sendEvent(focusId, 65536);
                                }

                                this.chipGroup.accessibilityFocusedId = virtualViewId;
                                view.invalidate();
                                this.chipGroup.sendEvent(virtualViewId, 32768);
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    }
                    didSomething = handled;
                } else {
                    didSomething = this.chipGroup.clearKeyboardFocus(virtualViewId);
                }
            } else {
                didSomething = this.chipGroup.requestKeyboardFocus(virtualViewId);
            }
        } else {
            WeakHashMap viewMap = ViewActions.viewMap;
            didSomething = ViewActions.performAccessibilityAction(view, action, bundle);
        }

        return didSomething;
    }
}
