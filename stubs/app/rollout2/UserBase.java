/* Stands in for the abstract Crashlytics report model class CrashlyticsReport's User, the base of
 * the bundled AutoValue copy app.rollout2.User; it declares nothing. */
package app.rollout2;

public abstract class UserBase {
}
