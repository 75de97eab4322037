/* Stands in for the action that case 6 of the bundled androidx.activity.b_2 posts (its library is
 * not known): running it records its kind on the controller. */
package actions;

import work.WorkController;

public final class ActionRunnable implements Runnable {
    private final int kind;
    private final WorkController controller;

    public ActionRunnable(int kind, WorkController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.actionsRun.add(kind);
    }
}
