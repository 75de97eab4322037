/*
 * Anchor on one side of a ConstraintWidget that can link to a target anchor with a default and a
 * resolved margin. connect and reset keep a back-link set on the target, so each anchor knows
 * which anchors point at it. That set is created on the first link and dropped when it empties.
 * The margins feed getMargin and getResolvedMargin, and the set drives addToSolver and
 * isAnyDependentResolved.
 */
package app.solver;

import androidx.constraintlayout.core.widgets.analyzer.Grouping;

import q.SolverVariable;

import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConstraintAnchor {
   /**
    * Anchors whose target is this one; null rather than empty when there are none.
    */
   public HashSet dependents;
   public int margin;
   public final ConstraintWidget owner;
   public boolean hasMargin;
   public int defaultMargin;
   /**
    * Integer.MIN_VALUE marks an unset resolved margin; the constructor and reset both restore this
    * sentinel.
    */
   public int resolvedMargin;
   public SolverVariable solverVariable;
   public ConstraintAnchor target;
   public final Type type;

   public ConstraintAnchor(ConstraintWidget owner, Type type) {
      this.dependents = null;
      this.defaultMargin = 0;
      this.resolvedMargin = Integer.MIN_VALUE;
      this.owner = owner;
      this.type = type;
   }

   public final void addToSolver(int index, WidgetGroup row, ArrayList list) {
      HashSet dependents = this.dependents;
      if (dependents != null) {
         // Each dependent's owning widget goes to Grouping.findDependents with the same index,
         // list and row; a null set means no calls.
         for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) dependents) {
            Grouping.findDependents(dependent.owner, index, list, row);
         }
      }
   }

   public final int getMargin() {
      int result;
      if (!this.hasMargin) {
         result = 0;
      } else {
         result = this.margin;
      }

      return result;
   }

   public final int getResolvedMargin() {
      // An owner with f0 equal to 8 always yields 0. Otherwise the resolved margin wins only when
      // it is set and the target's owner also has f0 equal to 8; e.g. connect(t, 4, 10) gives 10
      // if t.owner.f0 is 8, else 4.
      if (this.owner.f0 == 8) {
         return 0;
      } else {
         int resolved = this.resolvedMargin;
         int result;
         if (resolved != Integer.MIN_VALUE) {
            ConstraintAnchor target = this.target;
            if (target != null) {
               boolean targetGone;
               if (target.owner.f0 == 8) {
                  targetGone = true;
               } else {
                  targetGone = false;
               }

               if (targetGone) {
                  result = resolved;
                  return result;
               }
            }
         }

         result = this.defaultMargin;
         return result;
      }
   }

   public final boolean isAnyDependentResolved() {
      HashSet dependents = this.dependents;
      if (dependents == null) {
         return false;
      } else {
         // The loop stops at the first dependent whose mapped anchor on its own owner has a
         // target; ordinals 1, 2, 3 and 4 select J, K, H and I.
         for (ConstraintAnchor dependent : (HashSet<ConstraintAnchor>) dependents) {
            Type dependentType = dependent.type;
            ConstraintWidget dependentOwner = dependent.owner;
            ConstraintAnchor opposite;
            // Anchor on the other side of the dependent's widget
            switch (dependentType.ordinal()) {
               case 0:
               case 5:
               case 6:
               case 7:
               case 8:
                  opposite = null;
                  break;
               case 1:
                  opposite = dependentOwner.J;
                  break;
               case 2:
                  opposite = dependentOwner.K;
                  break;
               case 3:
                  opposite = dependentOwner.H;
                  break;
               case 4:
                  opposite = dependentOwner.I;
                  break;
               default:
                  throw new AssertionError(dependentType.name());
            }

            if (opposite.isConnected()) {
               return true;
            }
         }

         return false;
      }
   }

   public final boolean isConnected() {
      boolean connected;
      if (this.target != null) {
         connected = true;
      } else {
         connected = false;
      }

      return connected;
   }

   public final void reset() {
      ConstraintAnchor target = this.target;
      if (target != null) {
         HashSet targetDependents = target.dependents;
         if (targetDependents != null) {
            // Unlinks this anchor from its old target's set and nulls that set once empty, keeping
            // the null-when-empty rule.
            targetDependents.remove(this);
            if (this.target.dependents.size() == 0) {
               this.target.dependents = null;
            }
         }
      }

      // Only this anchor's own set is dropped; anchors that still target this one keep their
      // target field.
      this.dependents = null;
      this.target = null;
      this.defaultMargin = 0;
      this.resolvedMargin = Integer.MIN_VALUE;
      this.hasMargin = false;
      this.margin = 0;
   }

   public final void createSolverVariable() {
      SolverVariable variable = this.solverVariable;
      if (variable == null) {
         // The first call allocates the variable; later calls reuse it and call c() on it instead
         // of allocating again.
         this.solverVariable = new SolverVariable(1);
      } else {
         variable.c();
      }
   }

   public final void connect(ConstraintAnchor target, int defaultMargin, int resolvedMargin) {
      if (target == null) {
         this.reset();
      } else {
         this.target = target;
         // The set is created lazily on the target, so anchors nobody links to carry no set.
         if (target.dependents == null) {
            target.dependents = new HashSet();
         }

         HashSet targetDependents = this.target.dependents;
         if (targetDependents != null) {
            targetDependents.add(this);
         }

         this.defaultMargin = defaultMargin;
         this.resolvedMargin = resolvedMargin;
      }
   }

   public final void setMargin(int margin) {
      // hasMargin must be set along with margin, because getMargin returns 0 while it is false.
      this.margin = margin;
      this.hasMargin = true;
   }

   @Override
   public final String toString() {
      return this.owner.g0 + ":" + this.type.toString();
   }
}
