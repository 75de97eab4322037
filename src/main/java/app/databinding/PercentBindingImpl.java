/*
 * Binds an editor view model to a small layout. The title view's visibility follows the model's
 * isVideo flag, a click on the title reports an error code, and the subtitle shows the progress
 * text. Setting the view model, a field notification or invalidateAll each OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;
import callback.ClickHandler;
import app.editor.panel.EditorViewModel;
import film.camera.vintage.rni.R;
import app.core.viewmodel.BaseViewModel;

public final class PercentBindingImpl extends ViewModelBinding implements ClickHandler {
    /**
     * Extra view ids for mapBindings: layoutPercent is mapped into slot 3 of the four-slot array
     * it builds.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutPercent, 3);
    }

    // Dirty bits: 1 = isVideo, 2 = progressText, 4 = view model, 8 = full rebind.
    public long mDirtyFlags;
    /**
     * One listener object shared by the title view; the id 1 it carries reaches onClick, which
     * does not branch on it.
     */
    public final ClickCallback mCallback;

    public PercentBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewIds));
    }

    private PercentBindingImpl(View root, Object[] bindings) {
        super(null, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        titleView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback = new ClickCallback(this, 1);
        // invalidateAll replaces the all-ones start value with only the full-rebind bit, so the
        // first pass still attaches the click listener.
        invalidateAll();
    }

    /**
     * The view model is read once, so with none bound the click does nothing instead of failing.
     */
    @Override
    public final void onClick(View source, int id) {
        EditorViewModel vm = viewModel;
        boolean hasViewModel = vm != null;
        if (hasViewModel) {
            vm.errorEvent.setValue(9);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the flags in one locked step means a change notified while views
        // update sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorViewModel vm = viewModel;
        ObservableBoolean isVideo = null;
        boolean show = false;
        int visibility = 0;
        String label = null;

        // 0xd is isVideo, view model and full rebind; 0xe is progressText, view model and full
        // rebind. A lone isVideo change gives dirty 1: 1 & 0xd recomputes visibility, while 1 &
        // 0xe is 0, so the subtitle is left alone.
        if ((dirty & (0xf)) != 0) {
            if ((dirty & (0xd)) != 0) {
                if (vm != null) {
                    isVideo = vm.isVideo;
                }
                // Registers isVideo as observable slot 0 even when it is null, so a later change
                // raises dirty bit 1 through m.
                updateRegistration(0, isVideo);
                if (isVideo != null) {
                    show = isVideo.mValue;
                }
                if ((dirty & (0xd)) != 0) {
                    dirty |= show ? (0x20) : (0x10);
                }
                if (!show) {
                    // A null view model or a false isVideo hides the title with INVISIBLE (4),
                    // so it still takes up its space.
                    visibility = 4;
                }
            }
            if ((dirty & (0xe)) != 0) {
                androidx.databinding.ObservableField progress = null;
                if (vm != null) {
                    progress = vm.progressText;
                }
                updateRegistration(1, progress);
                if (progress != null) {
                    label = (String) progress.mValue;
                }
            }
        }

        // Only a full rebind attaches the listener, since the callback object never changes.
        if ((dirty & (0x8)) != 0) {
            titleView.setOnClickListener(mCallback);
        }
        if ((dirty & (0xd)) != 0) {
            titleView.setVisibility(visibility);
        }
        if ((dirty & (0xe)) != 0) {
            TextViewBindingAdapter.setText(subtitleView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (0x8);
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                return onLabelChanged(fieldId);
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 8, the view model, is accepted; false tells the caller the variable was
        // not used.
        if ((8) == variableId) {
            setViewModel((EditorViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(EditorViewModel newVm) {
        this.viewModel = newVm;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    /**
     * Slot 1 handler: bit 2 is matched only by the 0xe mask, so only the subtitle text is
     * refreshed.
     */
    public final boolean onLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
