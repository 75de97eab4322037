/* Stands in for androidx.constraintlayout.core.ArrayRow: a row "sum of coefficient * variable = 0";
 * d holds its variables (d.d is put). */
package q;

import java.util.LinkedHashMap;

public final class ArrayRow {
    public final Variables d = new Variables();

    public static final class Variables extends LinkedHashMap<SolverVariable, Float> {
        public void d(SolverVariable variable, float coefficient) {
            put(variable, coefficient);
        }
    }
}
