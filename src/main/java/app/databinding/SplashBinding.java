/*
 * Binds the splash screen, whose layout has no binding expressions: the constructor maps two
 * slots, the root in slot 0 and imvSplash found by id in slot 1, and registers nothing observable.
 * executeBindings only clears the flags and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.core.viewmodel.BaseViewModel;
import film.camera.vintage.rni.R;

public final class SplashBinding extends SplashBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Views that have an id but no binding expression
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imvSplash, 1);
    }

    public SplashBinding(View view) {
        super(null, view, (ConstraintLayout) ViewDataBinding.mapBindings(null, view, 2, null, viewsWithIds)[0]);
        this.layoutRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used; it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        // Reports variable 4 as handled without storing it; any other id returns false.
        if (4 != variableId) {
            return false;
        }
        return true;
    }
}
