/*
 * Callback that receives a single int value.
 */
package app.core.viewmodel;

public interface ValueListener {
    void onValue(int value);
}
