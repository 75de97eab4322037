/* Stands in for com.google.android.material.bottomsheet.BottomSheetBehavior (an Android archive):
 * C is startSettling(child, state, ...) under its obfuscated name, with the state first. There
 * is no drag animation here: the sheet moves to its state's offset at once. */
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public int state = STATE_COLLAPSED;
    public int peekHeight;

    public void C(int targetState, View child, boolean settleFromViewDragHelper) {
        int parentHeight = ((View) child.getParent()).getHeight();
        int top;
        if (targetState == STATE_EXPANDED) {
            top = Math.max(0, parentHeight - child.getHeight());
        } else if (targetState == STATE_HIDDEN) {
            top = parentHeight;
        } else {
            top = parentHeight - peekHeight;
        }
        child.offsetTopAndBottom(top - child.getTop());
        state = targetState;
    }
}
