/* Stands in for the abstract Crashlytics report model class CrashlyticsReport's RolloutsState, the base of
 * the bundled AutoValue copy app.crash.report.RolloutsState; it declares nothing. */
package app.crash.report;

public abstract class RolloutStateBase {
}
