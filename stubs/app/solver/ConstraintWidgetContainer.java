/* Stands in for androidx.constraintlayout.core.widgets.ConstraintWidgetContainer: the root widget,
 * whose anchors are held at its own bounds when it is added to a LinearSystem. */
package app.solver;

import q.LinearSystem;

public class ConstraintWidgetContainer extends ConstraintWidget {
    @Override
    public void b(LinearSystem system, boolean optimize) {
        system.d(system.k(H), X);
        system.d(system.k(J), X + o());
        system.d(system.k(I), Y);
        system.d(system.k(K), Y + i());
    }
}
