/* Stand-in for androidx.databinding.ObservableInt. */
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    /**
     * Public here but private in the library; a direct write skips notifyChange.
     */
    public int mValue;

    public ObservableInt() {
    }

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
