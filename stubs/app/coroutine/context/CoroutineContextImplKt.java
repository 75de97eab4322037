/* Stands in for kotlin.coroutines.CoroutineContextImplKt (getPolymorphicElement,
 * minusPolymorphicKey) over the bundled app.coroutine.context types: a key that is an
 * AbstractContextKey also finds the elements stored under its sub-keys. */
package app.coroutine.context;

public final class CoroutineContextImplKt {
    private CoroutineContextImplKt() {
    }

    private static boolean isSubKey(AbstractContextKey key, Key elementKey) {
        return elementKey == key || key.topmostKey == elementKey;
    }

    public static Element getPolymorphicElement(Element element, Key key) {
        if (key instanceof AbstractContextKey) {
            AbstractContextKey polymorphic = (AbstractContextKey) key;
            return isSubKey(polymorphic, element.getKey()) ? polymorphic.tryCast(element) : null;
        }
        return element.getKey() == key ? element : null;
    }

    public static CoroutineContext minusPolymorphicKey(Element element, Key key) {
        if (key instanceof AbstractContextKey) {
            AbstractContextKey polymorphic = (AbstractContextKey) key;
            boolean matches = isSubKey(polymorphic, element.getKey()) && polymorphic.tryCast(element) != null;
            return matches ? EmptyCoroutineContext.INSTANCE : element;
        }
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }
}
