/* Stands in for kotlin.coroutines.CoroutineContext.Key, for the bundled copy in
 * app.coroutine.context: the key an element is stored under. */
package app.coroutine.context;

public interface Key {
}
