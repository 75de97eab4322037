/* Stands in for androidx.core.content.res.ResourcesCompat (an Android archive): only its
 * FontCallback, told when a font could not be loaded. */
package androidx.core.content.res;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public abstract static class FontCallback {
        public abstract void onFontRetrievalFailed(int reason);
    }
}
