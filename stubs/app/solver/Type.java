/* Stands in for androidx.constraintlayout.core.widgets.ConstraintAnchor.Type, for the bundled
 * copy of the solver in app.solver (the ordinals are the real ones). */
package app.solver;

public enum Type {
    NONE, LEFT, TOP, RIGHT, BOTTOM, BASELINE, CENTER, CENTER_X, CENTER_Y
}
