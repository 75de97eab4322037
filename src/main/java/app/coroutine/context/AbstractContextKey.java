package app.coroutine.context;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as a base class for [CoroutineContext.Element] keys.
 */
public abstract class AbstractContextKey implements Key {

    public final Function1 safeCaster;
    public final Key topmostKey;

    public AbstractContextKey(Key baseKey, Function1 safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.safeCaster = safeCast;
         // Keys collapse to the root: a key built on another AbstractContextKey takes that key's
         // topmostKey, not the key itself.
         if (baseKey instanceof AbstractContextKey) {
             topmostKey = ((AbstractContextKey) baseKey).topmostKey;
         }else{
             topmostKey = baseKey;
         }
    }


    /**
     * Applies the safe-cast function of this key to the specified [element].
     */
    public final Element tryCast(Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Returns whatever the safe-cast function yields, including null.
        return (Element) safeCaster.invoke(element);
    }

}
