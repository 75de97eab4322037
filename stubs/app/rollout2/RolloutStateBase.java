/* Stands in for the abstract Crashlytics report model class CrashlyticsReport's RolloutsState, the base of
 * the bundled AutoValue copy app.rollout2.RolloutsState; it declares nothing. */
package app.rollout2;

public abstract class RolloutStateBase {
}
