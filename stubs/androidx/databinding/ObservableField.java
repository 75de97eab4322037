/* Stand-in for androidx.databinding.ObservableField. */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    /**
     * Public here but private in the library; a direct write skips notifyChange.
     */
    public T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
