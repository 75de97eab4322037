/* Stands in for androidx.constraintlayout.core.LinearSystem under the obfuscated member names the
 * bundled app.solver code uses (k createObjectVariable, d and e addEquality, f addGreaterThan,
 * l createRow, c addConstraint, n getObjectVariableValue). It is no simplex solver: each
 * constraint sets its first variable from the values already known, in the order they come. */
package q;

import app.solver.ConstraintAnchor;

import java.util.Map;

public final class LinearSystem {
    public static int n(Object anchor) {
        SolverVariable variable = ((ConstraintAnchor) anchor).solverVariable;
        return variable == null ? 0 : (int) (variable.computedValue + 0.5f);
    }

    public SolverVariable k(Object anchor) {
        ConstraintAnchor constraintAnchor = (ConstraintAnchor) anchor;
        if (constraintAnchor.solverVariable == null) {
            constraintAnchor.createSolverVariable();
        }
        return constraintAnchor.solverVariable;
    }

    /** variable = value. */
    public void d(SolverVariable variable, int value) {
        variable.computedValue = value;
    }

    /** a = b + margin. */
    public void e(SolverVariable a, SolverVariable b, int margin, int strength) {
        // strength is not read here; LinearSystem uses it to weigh conflicting equalities.
        a.computedValue = b.computedValue + margin;
    }

    /** a >= b + margin. */
    public void f(SolverVariable a, SolverVariable b, int margin, int strength) {
        a.computedValue = Math.max(a.computedValue, b.computedValue + margin);
    }

    public ArrayRow l() {
        return new ArrayRow();
    }

    /** Solves the row for its first variable. */
    public void c(ArrayRow row) {
        SolverVariable first = null;
        float firstCoefficient = 0;
        float rest = 0;
        for (Map.Entry<SolverVariable, Float> entry : row.d.entrySet()) {
            if (first == null) {
                first = entry.getKey();
                firstCoefficient = entry.getValue();
            } else {
                rest += entry.getValue() * entry.getKey().computedValue;
            }
        }
        if (first != null && firstCoefficient != 0) {
            first.computedValue = -rest / firstCoefficient;
        }
    }
}
