/*
 * Exercises the Guideline, ConstraintWidgetContainer and ConstraintWidget classes of this package
 * against a q.LinearSystem. The solve helper adds the parent and then the guideline to a fresh
 * system before calling guideline.M, so each guideline case resolves on its own. It reads back X
 * for orientation 1 and Y otherwise. The second test connects the anchors of two widgets and
 * follows the resolved margin, the dependent bookkeeping and reset.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

import q.LinearSystem;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

public class SolverTest {
    private static Guideline guideline(int orientation, ConstraintWidgetContainer parent) {
        Guideline guideline = new Guideline();
        guideline.setOrientation(orientation);
        guideline.S = parent;
        return guideline;
    }

    private static int solve(ConstraintWidgetContainer parent, Guideline guideline) {
        LinearSystem system = new LinearSystem();
        parent.b(system, false);
        guideline.b(system, false);
        guideline.M(system, false);
        return guideline.orientation == 1 ? guideline.X : guideline.Y;
    }

    @Test
    public void guidelineTakesItsPlaceInTheParent() {
        ConstraintWidgetContainer parent = new ConstraintWidgetContainer();
        parent.K(200);
        parent.H(100);

        Guideline begin = guideline(1, parent);
        begin.guideBegin = 30;
        assertEquals(30, solve(parent, begin));
        assertEquals(100, begin.i());

        Guideline end = guideline(0, parent);
        end.guideEnd = 20;
        // 80 is the 100 passed to parent.H minus the guideEnd of 20.
        assertEquals(80, solve(parent, end));
        assertEquals(200, end.o());

        Guideline percent = guideline(1, parent);
        percent.guidePercent = 0.25f;
        // 50 is a quarter of the 200 passed to parent.K.
        assertEquals(50, solve(parent, percent));

        // The test expects y() to be true before the next solve and false after it, with the 120
        // replacing the percent result of 50.
        percent.applyAnchorMargin(120);
        assertTrue(percent.y());
        assertEquals(120, solve(parent, percent));
        assertFalse(percent.y());
        assertNull(percent.g(Type.TOP));
    }

    @Test
    public void anchorsTrackTheirDependents() {
        ConstraintWidget first = new ConstraintWidget();
        ConstraintWidget second = new ConstraintWidget();
        second.H.connect(first.J, 16, 4);
        assertTrue(second.H.isConnected());
        assertEquals(16, second.H.getResolvedMargin());
        first.f0 = 8;
        // Once first.f0 is 8, the resolved margin becomes the 4 given as connect's third argument
        // instead of the 16.
        assertEquals(4, second.H.getResolvedMargin());

        ArrayList groups = new ArrayList();
        first.J.addToSolver(0, null, groups);
        assertEquals(1, groups.size());
        assertTrue(((WidgetGroup) groups.get(0)).widgets.contains(second));

        second.J.connect(new ConstraintWidget().H, 0, Integer.MIN_VALUE);
        assertTrue(first.J.isAnyDependentResolved());

        // Resetting the connected anchor is expected to also leave first.J with a null dependents
        // list and the margin at 0.
        second.H.reset();
        assertNull(first.J.dependents);
        assertEquals(0, second.H.getResolvedMargin());
    }
}
