/*
 * LiveData that delivers each set value once. setValue raises the pending flag, and every observer
 * is wrapped so that only the first one to clear the flag is notified. An observer that registers
 * later finds the flag already cleared.
 */
package app.core.viewmodel;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent extends MutableLiveData {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        if (hasActiveObservers())
            Log.w("SingleLiveData", "Multiple observers registered but only one will be notified of changes.");
        super.observe(owner, new ObserverWrapper(this, observer));
    }

    @Override
    public final void setValue(Object value) {
        this.pending.set(true);
        super.setValue(value);
    }
}
