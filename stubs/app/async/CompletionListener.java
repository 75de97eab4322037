/* Stand-in for com.google.android.gms.tasks.OnCompleteListener (renamed app.async in the app's
 * code). */
package app.async;

public interface CompletionListener {
    void onComplete(AsyncResult task);
}
