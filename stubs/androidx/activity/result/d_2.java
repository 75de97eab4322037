/* Stands in for ActivityResultRegistry.CallbackAndContract (androidx.activity, an Android
 * archive) under its obfuscated name: a is the registered callback. */
package androidx.activity.result;

public final class d_2 {
    public final ActivityResultCallback a;

    public d_2(ActivityResultCallback a) {
        this.a = a;
    }
}
