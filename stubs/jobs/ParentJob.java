/* Stands in for kotlinx.coroutines.Job, which a bundled app.flow frame keeps as its collector's
 * job; it declares nothing. */
package jobs;

public interface ParentJob {
}
