/* Stands in for kotlin.coroutines.CoroutineContext.Element, for the bundled copy of the coroutine
 * context classes in app.coroutine.context: a context that holds itself under its key. */
package app.coroutine.context;

public interface Element extends CoroutineContext {
    Key getKey();
}
