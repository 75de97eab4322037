/*
 * Holds a positive and a negative LinearLayout row plus a FilmViewModel for a subclass to fill; no
 * observable fields are tracked, so the parent gets a count of zero.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.camera.callbacks.FilmViewModel;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public final LinearLayout layoutPositive;

    public final LinearLayout layoutNegative;

    public FilmViewModel viewModel;

    public BaseLinearBinding(Object obj, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, 0);
        this.layoutPositive = linearLayout;
        this.layoutNegative = linearLayout2;
    }
}
