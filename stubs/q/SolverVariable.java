/* Stands in for androidx.constraintlayout.core.SolverVariable (c is reset): a value the
 * LinearSystem stand-in computes. */
package q;

public final class SolverVariable {
    public final int type;
    public float computedValue;

    public SolverVariable(int type) {
        this.type = type;
    }

    public void c() {
        computedValue = 0;
    }
}
