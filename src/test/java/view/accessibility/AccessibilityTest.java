/*
 * Robolectric tests for two accessibility pieces: RectPositionComparator, which orders nodes by
 * their bounds in parent, and ChipAccessibilityHelper, which answers node info and actions for a
 * chip's virtual views through a ChipTouchSupport. node wraps a platform node info with the given
 * left, top, right and bottom bounds.
 */
package view.accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.customview.widget.FocusStrategy;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a11y.NodeInfo;
import touch.ChipTouchSupport;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {
    private static NodeInfo node(int left, int top, int right, int bottom) {
        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
        info.setBoundsInParent(new Rect(left, top, right, bottom));
        return new NodeInfo(info);
    }

    @Test
    public void comparatorOrdersTopThenStartEdge() {
        // left and leftTaller share top and start edge, so the bottom decides: the shorter one,
        // bottom 20, sorts before bottom 25, even though leftTaller comes first in the input.
        NodeInfo lower = node(0, 20, 10, 30);
        NodeInfo left = node(0, 10, 10, 20);
        NodeInfo right = node(50, 10, 60, 20);
        NodeInfo leftTaller = node(0, 10, 10, 25);
        List<NodeInfo> ltr = new ArrayList<>(Arrays.asList(lower, right, leftTaller, left));
        ltr.sort(new RectPositionComparator(false, new FocusStrategy.BoundsAdapter() { }));
        assertEquals(Arrays.asList(left, leftTaller, right, lower), ltr);
        // With the first argument true, the start edge is the right side, so right (x 50 to 60)
        // comes before left on the same row, and the lower row is still last.
        List<NodeInfo> rtl = new ArrayList<>(Arrays.asList(lower, left, right));
        rtl.sort(new RectPositionComparator(true, new FocusStrategy.BoundsAdapter() { }));
        assertEquals(Arrays.asList(right, left, lower), rtl);
    }

    @Test
    public void chipAnswersNodeInfoAndActions() {
        Context context = RuntimeEnvironment.getApplication();
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Accessibility and touch exploration are both turned on in the shadow manager before the
        // chip and its helper are built.
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        Chip chip = new Chip(context);
        chip.setText("Grain");
        new FrameLayout(context).addView(chip);
        ChipTouchSupport support = new ChipTouchSupport(chip);
        chip.touchHelper = support;
        chip.touchHelperEnabled = true;
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(support);

        // Virtual view 1 is the close icon, described as "Remove" followed by the chip text.
        assertEquals("Remove Grain", helper.createAccessibilityNodeInfo(1).info.getContentDescription().toString());

        // 64 is ACTION_ACCESSIBILITY_FOCUS and 2 is FOCUS_ACCESSIBILITY: nothing holds focus at
        // first, and after the action view 1 is both recorded and reported as focused.
        assertNull(helper.findFocus(2));
        assertTrue(helper.performAction(1, 64, null));
        assertEquals(1, support.accessibilityFocusedId);
        assertTrue(helper.findFocus(2).info.isAccessibilityFocused());
        // 128 clears accessibility focus: it fails on view 0, which is not focused, and on view 1
        // sets the focused id back to Integer.MIN_VALUE.
        assertFalse(helper.performAction(0, 128, null));
        assertTrue(helper.performAction(1, 128, null));
        assertEquals(Integer.MIN_VALUE, support.accessibilityFocusedId);

        List<String> clicks = new ArrayList<>();
        chip.setOnClickListener(view -> clicks.add("chip"));
        chip.onCloseIconClickListener = view -> clicks.add("close");
        // 16 is ACTION_CLICK: on view 0 it runs the chip's click listener, on view 1 the
        // close-icon listener, in that order.
        assertTrue(helper.performAction(0, 16, null));
        assertTrue(helper.performAction(1, 16, null));
        assertEquals(Arrays.asList("chip", "close"), clicks);
    }
}
