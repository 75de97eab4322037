/* Stands in for androidx.constraintlayout.core.widgets.ConstraintWidget under the obfuscated
 * member names the bundled app.solver code uses: H, I, J, K its left, top, right and bottom
 * anchors, P and Q its anchor array and list, S its parent, X and Y its position, f0 its
 * visibility (8 gone), g0 its debug name, o0 its horizontal and vertical dimension behaviour
 * (1 fixed, 2 wrap content); H/K set and i/o read its height and width, g finds an anchor, b adds
 * it to a LinearSystem and M reads its place back. A plain widget adds nothing. */
package app.solver;

import java.util.ArrayList;

import q.LinearSystem;

public class ConstraintWidget {
    public ConstraintAnchor H = new ConstraintAnchor(this, Type.LEFT);
    public ConstraintAnchor I = new ConstraintAnchor(this, Type.TOP);
    public ConstraintAnchor J = new ConstraintAnchor(this, Type.RIGHT);
    public ConstraintAnchor K = new ConstraintAnchor(this, Type.BOTTOM);
    public ConstraintAnchor[] P = {H, J, I, K};
    public ArrayList Q = new ArrayList();
    public ConstraintWidget S;
    public int X;
    public int Y;
    public int f0;
    public String g0;
    public int[] o0 = {1, 1};
    private int width;
    private int height;

    public ConstraintWidget() {
        Q.add(H);
        Q.add(I);
        Q.add(J);
        Q.add(K);
    }

    public void H(int height) {
        this.height = height;
    }

    public void K(int width) {
        this.width = width;
    }

    public int i() {
        return height;
    }

    public int o() {
        return width;
    }

    public ConstraintAnchor g(Type type) {
        switch (type) {
            case LEFT:
                return H;
            case TOP:
                return I;
            case RIGHT:
                return J;
            case BOTTOM:
                return K;
            default:
                return null;
        }
    }

    /**
     * This is empty here, while the library's addToSolver adds this widget's variables and
     * constraints.
     */
    public void b(LinearSystem system, boolean optimize) {
    }

    public void M(LinearSystem system, boolean optimize) {
    }

    public boolean c() {
        return false;
    }

    public boolean y() {
        return false;
    }

    public boolean z() {
        return false;
    }
}
