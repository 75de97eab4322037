package app.solver;

import q.ArrayRow;
import q.LinearSystem;
import q.SolverVariable;

import java.util.ArrayList;

public final class Guideline extends ConstraintWidget {
   public ConstraintAnchor anchor;
   public int guideBegin;
   public int guideEnd;
   public float guidePercent;
   public boolean needsUpdate;
   public int orientation;

   public Guideline() {
      this.guidePercent = -1.0F;
      this.guideBegin = -1;
      this.guideEnd = -1;
      this.anchor = this.I;
      this.orientation = 0;
      // Q ends up holding only this anchor and every P entry points at it, so each slot lookup
      // yields the same anchor.
      Q.clear();
      Q.add(this.anchor);
      ConstraintAnchor[] slots = P;
      int length = slots.length;

      for (int i = 0; i < length; i++) {
         slots[i] = this.anchor;
      }
   }

   @Override
   public final void M(LinearSystem system, boolean flag) {
      if (this.S == null) {
         return;
      }

      system.getClass();
      int position = LinearSystem.n(this.anchor);
      // Orientation 1 stores the position in X, calls H with parent.i() and K with 0; otherwise it
      // goes to Y, with K given parent.o() and H given 0.
      if (this.orientation == 1) {
         this.X = position;
         this.Y = 0;
         ConstraintWidget parent = this.S;
         this.H(parent.i());
         this.K(0);
      } else {
         this.X = 0;
         this.Y = position;
         ConstraintWidget parent = this.S;
         this.K(parent.o());
         this.H(0);
      }
   }

   public final void applyAnchorMargin(int margin) {
      this.anchor.setMargin(margin);
      // needsUpdate sends the next b() call into the margin branch, which clears it again.
      this.needsUpdate = true;
   }

   public final void setOrientation(int orientation) {
      // The same orientation returns early; otherwise the anchor is swapped and Q and P are
      // refilled as in the constructor.
      if (this.orientation == orientation) {
         return;
      }

      this.orientation = orientation;
      ArrayList anchors = Q;
      anchors.clear();
      if (this.orientation == 1) {
         this.anchor = this.H;
      } else {
         this.anchor = this.I;
      }

      anchors.add(this.anchor);
      ConstraintAnchor[] slots = P;
      int length = slots.length;

      for (int i = 0; i < length; i++) {
         slots[i] = this.anchor;
      }
   }

   @Override
   public final void b(LinearSystem system, boolean flag) {
      ConstraintWidget container = (ConstraintWidgetContainer) this.S;
      if (container == null) {
         return;
      }

      ConstraintAnchor begin = container.g(Type.LEFT);
      ConstraintAnchor end = container.g(Type.RIGHT);
      ConstraintWidget parent = this.S;
      boolean keepInsideParent;
      // keepInsideParent is true when the parent's o0 entry for this axis equals 2: index 0 with
      // LEFT/RIGHT here, index 1 with TOP/BOTTOM for orientation 0.
      if (parent != null && parent.o0[0] == 2) {
         keepInsideParent = true;
      } else {
         keepInsideParent = false;
      }

      if (this.orientation == 0) {
         begin = container.g(Type.TOP);
         end = container.g(Type.BOTTOM);
         parent = this.S;
         keepInsideParent = parent != null && parent.o0[1] == 2;
      }

      // The branches are exclusive in this order, so with guideBegin 20 and guidePercent 0.5 both
      // set only guideBegin is used, and a pending margin overrides both.
      if (this.needsUpdate && this.anchor.hasMargin) {
         SolverVariable position = system.k(this.anchor);
         system.d(position, this.anchor.getMargin());
         if (this.guideBegin != -1) {
            if (keepInsideParent) {
               system.f(system.k(end), position, 0, 5);
            }
         } else if (this.guideEnd != -1 && keepInsideParent) {
            SolverVariable endVariable = system.k(end);
            system.f(position, system.k(begin), 0, 5);
            system.f(endVariable, position, 0, 5);
         }

         this.needsUpdate = false;
      } else if (this.guideBegin != -1) {
         SolverVariable position = system.k(this.anchor);
         system.e(position, system.k(begin), this.guideBegin, 8);
         if (keepInsideParent) {
            system.f(system.k(end), position, 0, 5);
         }
      } else if (this.guideEnd != -1) {
         SolverVariable position = system.k(this.anchor);
         SolverVariable endVariable = system.k(end);
         // guideEnd is passed negated against the end variable, e.g. 30 becomes -30.
         system.e(position, endVariable, -this.guideEnd, 8);
         if (keepInsideParent) {
            system.f(position, system.k(begin), 0, 5);
            system.f(endVariable, position, 0, 5);
         }
      } else if (this.guidePercent != -1.0F) {
         SolverVariable position = system.k(this.anchor);
         SolverVariable endVariable = system.k(end);
         float percent = this.guidePercent;
         ArrayRow row = system.l();
         // position goes to row.d.d with -1.0 and the end variable with guidePercent, and the row
         // is then handed to system.c.
         row.d.d(position, -1.0F);
         row.d.d(endVariable, percent);
         system.c(row);
      }
   }

   @Override
   public final boolean c() {
      return true;
   }

   @Override
   public final ConstraintAnchor g(Type type) {
      // Ordinals 1 and 3 return the anchor only for orientation 1, and 2 and 4 only for
      // orientation 0; every other case returns null.
      switch (type.ordinal()) {
         case 1:
         case 3:
            if (this.orientation == 1) {
               return this.anchor;
            }
            break;
         case 2:
         case 4:
            if (this.orientation == 0) {
               return this.anchor;
            }
            break;
      }

      return null;
   }

   /**
    * y() and z() both report whether a margin update is still pending.
    */
   @Override
   public final boolean y() {
      return this.needsUpdate;
   }

   @Override
   public final boolean z() {
      return this.needsUpdate;
   }
}
