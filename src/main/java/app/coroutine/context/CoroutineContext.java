package app.coroutine.context;

import kotlin.jvm.functions.Function2;

/**
 * Specification of the general interface for a context.
 */
public interface CoroutineContext {

    /**
     * Returns a context containing this context's elements and elements from the [context].
     */
    CoroutineContext plus(CoroutineContext context);

    /**
     * Returns the element stored under key, or null when there is none. EmptyCoroutineContext
     * always returns null.
     */
    Element get(Key key);

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation].
     */
    Object fold(Object initial, Function2 operation);

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    CoroutineContext minusKey(Key key);
}
