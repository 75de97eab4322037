/* Stand-in for the Play services Tasks implementation class (renamed app.async.AsyncResultImpl
 * in the app's code): setResult completes it once and then tells its listeners on the main
 * thread; exception and canceled are the state of a failed or cancelled task. */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AsyncResultImpl extends AsyncResult {
    private final List<CompletionListener> listeners = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public synchronized void setResult(Object value) {
        // A second result is ignored here; the real task throws on it.
        if (complete) return;
        result = value;
        complete = true;
        for (CompletionListener listener : listeners) post(listener);
        listeners.clear();
    }

    private void post(CompletionListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public synchronized AsyncResult addOnCompleteListener(CompletionListener listener) {
        if (complete) post(listener);
        else listeners.add(listener);
        return this;
    }
}
