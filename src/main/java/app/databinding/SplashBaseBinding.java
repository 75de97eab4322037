/*
 * Holds the splash layout's root view for a binding that tracks no observable fields, hence the
 * zero count passed to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;

    public SplashBaseBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.layoutRoot = constraintLayout;
    }
}
