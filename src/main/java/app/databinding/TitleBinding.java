/*
 * Binds a layout with a positive and a negative row to a FilmViewModel. The constructor maps four
 * slots and creates one callback per row; executeBindings attaches them on a full refresh, and
 * handleClick forwards a click to whichever view model is stored at that moment. No observable
 * fields are tracked, so setting the view model only records it and marks bit 1 for a pass that
 * changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import callback.ClickHandler;
import app.camera.callbacks.FilmViewModel;
import app.core.viewmodel.BaseViewModel;
import film.camera.vintage.rni.R;

public final class TitleBinding extends BaseLinearBinding implements ClickHandler {

    public static final SparseIntArray viewsWithIds;

    public final ClickCallback negativeClickListener;

    public final ClickCallback positiveClickListener;

    /**
     * Bits: 1 view model replaced, 2 full refresh; only bit 2 touches any view.
     */
    public long dirtyFlags = -1;

    static {
        // Views that have an id but no binding expression
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // tvTitle is found by id into slot 3; slot 0 is the root and slots 1 and 2 the positive
        // and negative rows.
        sparseIntArray.put(R.id.tvTitle, 3);
    }

    public TitleBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewsWithIds));
    }

    private TitleBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
        this.layoutPositive.setTag(null);
        this.layoutNegative.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids match handleClick: 1 positive, 2 negative.
        this.negativeClickListener = new ClickCallback(this, 2);
        this.positiveClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // callback.ClickHandler
    public final void handleClick(View view, int sourceId) {
        // Both buttons send event 17; only pickPhoto differs, true for positive and false for
        // negative. A missing view model ignores the click.
        if (sourceId == 1) {
            FilmViewModel filmViewModel = this.viewModel;
            if (filmViewModel != null) {
                filmViewModel.pickPhoto = true;
                filmViewModel.errorEvent.setValue(17);
            }
        } else if (sourceId == 2) {
            FilmViewModel filmViewModel2 = this.viewModel;
            if (filmViewModel2 != null) {
                filmViewModel2.pickPhoto = false;
                filmViewModel2.errorEvent.setValue(17);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listeners read viewModel at click time, so replacing the view model later needs no
        // change to the views.
        if ((flags & 2) != 0) {
            this.layoutPositive.setOnClickListener(this.positiveClickListener);
            this.layoutNegative.setOnClickListener(this.negativeClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                if (this.dirtyFlags != 0) {
                    return true;
                }
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 makes the next pass attach both listeners.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Shortcut for setVariable with this layout's view model id 9.
     */
    public final void setViewModel(FilmViewModel viewModel) {
        setVariable(9, viewModel);
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        // Any id other than 9 returns false; a value that is not a FilmViewModel fails the cast.
        if (9 != variableId) {
            return false;
        }
        this.viewModel = (FilmViewModel) baseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }
}
