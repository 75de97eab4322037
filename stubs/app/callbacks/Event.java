/* Stands in for the event type of the bundled app.callbacks.ResultCallback (its library is not
 * known); nothing is read from it. */
package app.callbacks;

public final class Event {
}
