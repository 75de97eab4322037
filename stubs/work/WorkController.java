/* Stands in for the controller that case 6 of the bundled androidx.activity.b_2 runs on (its
 * library is not known): its executor, and the kinds of the actions run for it, in order. */
package work;

import java.util.ArrayList;
import java.util.List;

public final class WorkController {
    public final Object executor;
    public final List<Integer> actionsRun = new ArrayList<>();

    public WorkController(Object executor) {
        this.executor = executor;
    }
}
