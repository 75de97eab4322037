/*
 * Holds the media list screen's views, including the swipe-refresh wrapper and the recycler of
 * media, plus the ActivityViewModel that MediaListBinding assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.ActivityViewModel;

public abstract class MediaListBaseBinding extends ViewDataBinding {

    public final AppCompatImageView imvBack;

    public final AppCompatImageView imvSelect;

    public final AppCompatImageView imvDelete;

    public final FrameLayout layoutBanner;

    public final ConstraintLayout layoutRoot;

    public final SwipeRefreshLayout refreshLayoutMedias;

    public final RecyclerView recyclerMedias;

    public final AppCompatTextView tvSelected;
    /**
     * Left null by the constructor; MediaListBinding sets it through setVariable.
     */
    public ActivityViewModel viewModel;

    /**
     * Arguments are stored by position, so the three image views must arrive in back, select,
     * delete order to land in the right fields.
     */
    public MediaListBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, FrameLayout frameLayout, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        // 3 is the number of observable slots: MediaListBinding uses 0 for the item list, 1 for
        // selection mode and 2 for the selected count.
        super(obj, view, 3);
        this.imvBack = appCompatImageView;
        this.imvSelect = appCompatImageView2;
        this.imvDelete = appCompatImageView3;
        this.layoutBanner = frameLayout;
        this.layoutRoot = constraintLayout;
        this.refreshLayoutMedias = swipeRefreshLayout;
        this.recyclerMedias = recyclerView;
        this.tvSelected = appCompatTextView;
    }
}
