/* Stands in for androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter: it holds the
 * font callback (a ResourcesCompat.FontCallback, or null) that a font request's outcome goes to. */
package loading;

public final class LoadCallbackHolder {
    public Object callback;
}
