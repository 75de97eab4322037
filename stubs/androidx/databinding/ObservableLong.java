/* Stand-in for androidx.databinding.ObservableLong. */
package androidx.databinding;

public class ObservableLong extends BaseObservable {
    /**
     * Public here but private in the library; a direct write skips notifyChange.
     */
    public long mValue;

    public ObservableLong() {
    }

    public ObservableLong(long value) {
        mValue = value;
    }

    public long get() {
        return mValue;
    }

    public void set(long value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
