/* Stands in for the kotlin-stdlib facade part that the bundled app.collections.IterablesKt extends
 * (CollectionsKt__CollectionsKt), merged with CoroutineContext.DefaultImpls.plus for the bundled
 * app.coroutine.context types. */
package iterables;

import app.coroutine.context.CombinedContext;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.Element;
import app.coroutine.context.EmptyCoroutineContext;

public abstract class IterablesBase {
    /** Adds each element of context to base; an element replaces the one under the same key. */
    public static CoroutineContext plusImpl(CoroutineContext base, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) {
            return base;
        }
        return (CoroutineContext) context.fold(base, (acc, element) -> {
            Element added = (Element) element;
            CoroutineContext removed = ((CoroutineContext) acc).minusKey(added.getKey());
            // Kotlin's plus also moves the ContinuationInterceptor last; this does not.
            return removed == EmptyCoroutineContext.INSTANCE ? added : new CombinedContext(removed, added);
        });
    }
}
