/* Stand-in for androidx.databinding.ObservableBoolean. */
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    /**
     * Public here but private in the library; a direct write skips notifyChange.
     */
    public boolean mValue;

    public ObservableBoolean() {
    }

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
