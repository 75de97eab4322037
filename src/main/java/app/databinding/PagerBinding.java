/*
 * Binds the pager layout by giving the three image views click callbacks, and each click writes a
 * fixed code into the view model's error event. The constructor maps the view tree into an array,
 * clears the bound views' tags, tags the root with this binding and calls invalidateAll. The 0x2
 * bit that invalidateAll sets makes the next executeBindings attach the listeners. setVariable
 * stores the view model and marks 0x1, but executeBindings acts on 0x2 alone, so listeners are
 * attached once per full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import callback.ClickCallback;
import callback.ClickHandler;
import app.core.viewmodel.BaseViewModel;
import app.preview.PreviewViewModel;

import film.camera.vintage.rni.R;

public final class PagerBinding extends PagerBaseBinding implements ClickHandler {

    /**
     * Views found by id rather than by binding tag, with their array index: vpPreview at 4, which
     * becomes viewPager, and layoutNavigation at 5, which no field keeps.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpPreview, 4);
        sViewsWithIds.put(R.id.layoutNavigation, 5);
    }

    /**
     * Pending-change bits, read and written under synchronized(this): 0x1 means the view model was
     * replaced and 0x2 means a full invalidate.
     */
    public long mDirtyFlags;

    /**
     * Ids passed back to onClick: back 1, next 2, menu 3.
     */
    public final ClickCallback menuClickListener;
    public final ClickCallback backClickListener;
    public final ClickCallback nextClickListener;

    public PagerBinding(@NonNull View root) {
        // Six slots: index 0 is the root layout, 1 to 3 are back, next and menu, and 4 is the
        // pager.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private PagerBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (ViewPager2) bindings[4]);
        mDirtyFlags = -1L;
        this.backImage.setTag(null);
        this.nextImage.setTag(null);
        this.menuImage.setTag(null);
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        menuClickListener = new ClickCallback(this, 3);
        backClickListener = new ClickCallback(this, 1);
        nextClickListener = new ClickCallback(this, 2);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made during binding sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // Assign a listener to set an action.
            {
                this.backImage.setOnClickListener(backClickListener);
                this.nextImage.setOnClickListener(nextClickListener);
                this.menuImage.setOnClickListener(menuClickListener);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever dirties this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            this.viewModel = (PreviewViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void onClick(View view, int id) {
        boolean result;
        // Back posts 0, next 2 and menu 3; before setVariable runs, viewModel is null and a click
        // does nothing.
        switch (id) {
            case 1:
                // viewModel != null
                result = (viewModel != null);
                if (result) {
                    viewModel.getErrorEvent().setValue(0);
                }
                break;
            case 2:
                result = (viewModel != null);
                if (result) {
                    viewModel.getErrorEvent().setValue(2);
                }
                break;
            case 3:
                result = (viewModel != null);
                if (result) {
                    viewModel.getErrorEvent().setValue(3);
                }
                break;
        }
    }
}
