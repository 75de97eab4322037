/* Stands in for the abstract Crashlytics report model class CrashlyticsReport's OperatingSystem, the base of
 * the bundled AutoValue copy app.rollout2.OperatingSystem; it declares nothing. */
package app.rollout2;

public abstract class PlatformInfoBase {
}
