/* Stands in for the abstract Crashlytics report model class CrashlyticsReport's OperatingSystem, the base of
 * the bundled AutoValue copy app.crash.report.OperatingSystem; it declares nothing. */
package app.crash.report;

public abstract class PlatformInfoBase {
}
