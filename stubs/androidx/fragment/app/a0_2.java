/* Stands in for ActivityResultContract.SynchronousResult (androidx.activity, an Android archive)
 * as merged under this obfuscated name: t is its value. */
package androidx.fragment.app;

public final class a0_2 {
    public final Object t;

    public a0_2(Object t) {
        this.t = t;
    }
}
