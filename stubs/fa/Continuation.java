/* Stands in for kotlin.coroutines.Continuation as the bundled app.session code names it: it is the
 * tree's own app.coroutine.context.Continuation. */
package fa;

public interface Continuation extends app.coroutine.context.Continuation {
}
