/*
 * Wraps the list of rollout assignments. Equality and hash delegate to the list, so both element
 * order and contents count.
 */
package app.crash.report;

import java.util.List;

public final class RolloutsState extends RolloutStateBase {
  public final List rolloutAssignments;

  public RolloutsState(List rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof RolloutStateBase) {
      RolloutsState that = (RolloutsState)o;
      return this.rolloutAssignments.equals(that.rolloutAssignments);
    } 
    return false;
  }

  /**
   * With an empty list, List.hashCode is 1, so the result is 1000003 ^ 1 = 1000002.
   */
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.rolloutAssignments.hashCode();
    return h;
  }

  public String toString() {
    return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
  }
}
