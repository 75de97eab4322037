/* Stands in for com.google.firebase.sessions.api.SessionSubscriber.Name, the name a bundled
 * app.session dependency is registered under; no name is used there. */
package app.session;

public enum SubscriberName {
}
