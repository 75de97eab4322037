/*
 * Immutable pair of a rollout id and a variant id. Two pairs are equal when both strings match,
 * and the hash is built from both with the same multiply-by-1000003-then-XOR scheme as the other
 * report types.
 */
package app.crash.report;

public final class RolloutVariant extends RolloutBase {
  public final String rolloutId;

  public final String variantId;

  public RolloutVariant(String rolloutId, String variantId) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
  }

  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof RolloutBase) {
      RolloutVariant that = (RolloutVariant)o;
      return (this.rolloutId.equals(that.rolloutId) && this.variantId.equals(that.variantId));
    } 
    return false;
  }

  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.rolloutId.hashCode();
    h *= 1000003;
    h ^= this.variantId.hashCode();
    return h;
  }

  public String toString() {
    return "RolloutVariant{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + "}";
  }
}
