/* Stands in for the abstract Crashlytics report model class CrashlyticsReport's User, the base of
 * the bundled AutoValue copy app.crash.report.User; it declares nothing. */
package app.crash.report;

public abstract class UserBase {
}
