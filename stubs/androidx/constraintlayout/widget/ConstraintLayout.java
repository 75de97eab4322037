/* Stand-in for androidx.constraintlayout.widget.ConstraintLayout: children are stacked as in a
 * FrameLayout, which is all the app's layouts need to show their views. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
