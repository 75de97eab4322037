/* Stands in for androidx.constraintlayout.core.SolverVariable (c is reset): a value the
 * LinearSystem stand-in computes. */
package q;

public final class SolverVariable {
    public float computedValue;

    /** type is the variable's kind in the real class; every variable here is computed alike. */
    public SolverVariable(int type) {
    }

    public void c() {
        computedValue = 0;
    }
}
