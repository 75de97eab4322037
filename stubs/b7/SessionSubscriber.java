/* Stands in for com.google.firebase.sessions.api.SessionSubscriber, the subscriber the bundled
 * app.session code registers per dependency; nothing is called on it there. */
package b7;

/**
 * Unlike Firebase's SessionSubscriber, this declares no members.
 */
public interface SessionSubscriber {
}
