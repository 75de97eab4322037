/*
 * Single-method callback interface that delivers one Event to its implementer.
 */
package app.callbacks;

public interface ResultCallback {
    void onResult(Event event);
}
