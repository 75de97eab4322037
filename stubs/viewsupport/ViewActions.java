/* Stands in for androidx.core.view.ViewCompat (an Android archive; the bundled view.accessibility
 * code reaches it as viewsupport.ViewActions, and as ViewState, whose one use is pointed here):
 * the view map its class set-up makes, and performAccessibilityAction, which hands on to the view. */
package viewsupport;

import android.os.Bundle;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewActions {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewActions() {
    }

    public static boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        return view.performAccessibilityAction(action, arguments);
    }
}
