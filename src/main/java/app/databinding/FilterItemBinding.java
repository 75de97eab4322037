/*
 * Abstract view holder for one filter list row. It exposes the row container, two image views, a
 * title text view and the FilterItem the row shows, and FilterItemBindingImpl fills and updates
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import filter.FilterItem;

public abstract class FilterItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final LinearLayout rootView;
    public final AppCompatImageView indicatorView;
    public final AppCompatImageView thumbnailView;

    public final AppCompatTextView titleView;
    public FilterItem viewModel;

    public FilterItemBinding(Object object, View view, LinearLayout container, AppCompatImageView thumbnail, AppCompatImageView indicator, AppCompatTextView title) {
        // The 2 is the number of observable fields the subclass may watch, which matches
        // registration slots 0 and 1 used by FilterItemBindingImpl.
        super(object, view, 2);
        this.rootView = container;
        this.thumbnailView = thumbnail;
        this.indicatorView = indicator;
        this.titleView = title;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
