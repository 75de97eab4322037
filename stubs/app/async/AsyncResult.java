/* Stand-in for com.google.android.gms.tasks.Task (renamed app.async.AsyncResult in the app's
 * code): the outcome of an asynchronous call, handed to its listeners on the main thread. */
package app.async;

public abstract class AsyncResult {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract AsyncResult addOnCompleteListener(CompletionListener listener);
}
