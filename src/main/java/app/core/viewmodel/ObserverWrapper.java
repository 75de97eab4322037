/*
 * Forwards a change only if it atomically clears its owner's pending flag, so one set value
 * reaches at most one wrapped observer.
 */
package app.core.viewmodel;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer {

    public final Observer observer;
    public final SingleLiveEvent owner;

    public ObserverWrapper(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.owner = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.owner.pending.compareAndSet(true, false))
            this.observer.onChanged(obj);
    }
}
