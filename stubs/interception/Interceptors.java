/* Stands in for kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted over the tree's own
 * app.coroutine.context types. Those contexts have no ContinuationInterceptor, so a
 * continuation runs where it is resumed, as the real function does when none is set. */
package interception;

import app.coroutine.context.Continuation;

public final class Interceptors {
    private Interceptors() {
    }

    public static Continuation intercept(Continuation continuation) {
        return continuation;
    }
}
