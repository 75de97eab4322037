package app.rollout2;

/**
 * Common supertype taken by RolloutVariantEncoder; holds no state.
 */
public abstract class RolloutBase {
}
