/* Stands in for the action that case 6 of the bundled androidx.activity.b_2 posts (its library is
 * not known, and so is what the action does): running it does nothing. */
package actions;

import work.WorkController;

public final class ActionRunnable implements Runnable {
    public ActionRunnable(int kind, WorkController controller) {
    }

    @Override
    public void run() {
    }
}
