/* Stands in for kotlin.coroutines.Continuation as the bundled app.flow code names it: it is the
 * tree's own app.coroutine.context.Continuation. */
package coroutines;

public interface Resumable extends app.coroutine.context.Continuation {
}
