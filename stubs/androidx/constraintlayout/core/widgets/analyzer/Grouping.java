/* Stands in for androidx.constraintlayout.core.widgets.analyzer.Grouping.findDependents over the
 * bundled app.solver types: puts the widget in the group (a new one when none is given) and
 * follows its anchors of that orientation (0 left and right, 1 top and bottom) to the widgets
 * connected to them. */
package androidx.constraintlayout.core.widgets.analyzer;

import app.solver.ConstraintWidget;

import java.util.ArrayList;

public final class Grouping {
    private Grouping() {
    }

    public static WidgetGroup findDependents(ConstraintWidget widget, int orientation, ArrayList list, WidgetGroup group) {
        if (group == null) {
            group = new WidgetGroup();
            list.add(group);
        }
        if (group.widgets.add(widget)) {
            if (orientation == 0) {
                widget.H.addToSolver(orientation, group, list);
                widget.J.addToSolver(orientation, group, list);
            } else {
                widget.I.addToSolver(orientation, group, list);
                widget.K.addToSolver(orientation, group, list);
            }
        }
        return group;
    }
}
