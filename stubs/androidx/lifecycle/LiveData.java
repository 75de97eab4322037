/* Stand-in for androidx.lifecycle.LiveData: holds a value and hands each new one to the
 * observers whose owner is at least started, on the main thread. */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    public static final Object NOT_SET = new Object();

    public volatile Object mData = NOT_SET;
    public int mActiveCount;
    private int version;
    private final Map<Observer, Binding> observers = new LinkedHashMap<>();

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer observer;
        boolean active;
        int lastVersion = -1;

        Binding(LifecycleOwner owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            boolean nowActive = state.isAtLeast(Lifecycle.State.STARTED);
            if (nowActive == active) return;
            active = nowActive;
            mActiveCount += active ? 1 : -1;
            if (active) dispatch(this);
        }
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // An observer that is already added is ignored here, even for another owner; the real
        // LiveData throws IllegalArgumentException in that case.
        if (observers.containsKey(observer)) return;
        Binding binding = new Binding(owner, observer);
        observers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    public void removeObserver(Observer observer) {
        Binding binding = observers.remove(observer);
        if (binding == null) return;
        binding.owner.getLifecycle().removeObserver(binding);
        if (binding.active) mActiveCount--;
        binding.active = false;
    }

    public boolean hasActiveObservers() {
        return mActiveCount > 0;
    }

    public T getValue() {
        Object data = mData;
        return data == NOT_SET ? null : (T) data;
    }

    /**
     * Unlike the real LiveData, this does not check the thread; the real one throws
     * IllegalStateException when setValue runs off the main thread.
     */
    protected void setValue(T value) {
        version++;
        mData = value;
        for (Binding binding : new java.util.ArrayList<>(observers.values())) {
            if (binding.active) dispatch(binding);
        }
    }

    protected void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    private void dispatch(Binding binding) {
        if (mData == NOT_SET || binding.lastVersion >= version) return;
        binding.lastVersion = version;
        binding.observer.onChanged(mData);
    }
}
