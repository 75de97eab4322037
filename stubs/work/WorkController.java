/* Stands in for the controller that case 6 of the bundled androidx.activity.b_2 runs on (its
 * library is not known): it holds the executor that the case hands its action to. */
package work;

public final class WorkController {
    public Object executor;
}
