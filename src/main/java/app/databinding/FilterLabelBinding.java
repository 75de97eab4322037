/*
 * Abstract view holder for a labelled filter entry. It holds a title, a subtitle inside a
 * LinearLayout container, and the ProductModel they show, and FilterLabelBindingImpl supplies the
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.settings.ProductModel;

public abstract class FilterLabelBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatTextView titleView;
    public final LinearLayout container;
    public final AppCompatTextView subtitleView;
    public ProductModel viewModel;

    public FilterLabelBinding(Object object, View view, AppCompatTextView title, LinearLayout container, AppCompatTextView subtitle) {
        // Reserves two observable slots, which the subclass uses for the label text and the
        // checked state.
        super(object, view, 2);
        this.titleView = title;
        this.container = container;
        this.subtitleView = subtitle;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
