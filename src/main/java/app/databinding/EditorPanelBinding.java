/*
 * Binds the editor panel screen to an EditorViewModel: the constructor maps the layout into nine
 * slots, links the two included bindings to this one and creates three click callbacks. Changes to
 * the view model's isLoading and isReady flags reach onFieldChange and mark bits in dirtyFlags,
 * and executeBindings takes and clears those bits to toggle the exporting panel, the manual filter
 * panel and the top bar. Clicks on back, next and save become integer events on errorEvent in
 * handleClick. Lifecycle owner, invalidation and pending-binding checks are passed on to both
 * included bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import callback.ClickHandler;
import app.core.viewmodel.BaseViewModel;
import app.editor.panel.EditorViewModel;
import film.camera.vintage.rni.R;

public final class EditorPanelBinding extends EditorPanelBaseBinding implements ClickHandler {
    /**
     * Describes the included layouts under root index 0: the manual filter goes to slot 5 and the
     * exporting layout to slot 6, and mapBindings creates their bindings there.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Views found by resource id instead of a binding tag: the banner lands in slot 7 and the
     * editor container in slot 8.
     */
    public static final SparseIntArray viewsWithIds;
    public final ClickCallback backClickListener;
    public final ClickCallback nextClickListener;
    public final ClickCallback saveClickListener;

    /**
     * Pending work as bits: 1 isLoading, 2 exporting binding, 4 manual filter binding, 8 isReady,
     * 16 view model replaced, 32 full refresh. It is read and written under this object's lock.
     */
    public long dirtyFlags = -1;

    static {
        // Included layouts: names, binding indexes and layout resources
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        String[] strArr = new String[2];
        strArr[0] = "layout_manual_filter";
        strArr[1] = "layout_exporting";
        layouts.layouts[0] = strArr;
        int[] iArr = new int[2];
        iArr[0] = 5;
        iArr[1] = 6;
        layouts.indexes[0] = iArr;
        layouts.layoutIds[0] = new int[]{R.layout.layout_manual_filter, R.layout.layout_exporting};
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutBanner, 7);
        sparseIntArray.put(R.id.layoutEditor, 8);
    }

    public EditorPanelBinding(View view) {
        // Nine slots: 0 to 4 are tagged views, 5 and 6 the included bindings, 7 and 8 the views
        // listed in viewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 9, includedLayouts, viewsWithIds));
    }

    private EditorPanelBinding(View view, Object[] bindings) {
        // Slot 6 is passed as the exporting binding and slot 5 as the manual filter one; the casts
        // depend on the included layout at each slot.
        super(null, view, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[3], (FrameLayout) bindings[7], (ConstraintLayout) bindings[0], (FrameLayout) bindings[8], (ViewModelBinding) bindings[6], (PercentLayoutBinding) bindings[5], (RelativeLayout) bindings[1]);
        // Tags used to find these views are cleared once they sit in their slots; note that slot 4
        // feeds imvSave and slot 3 imvNext, the reverse of the field order.
        this.imvBack.setTag(null);
        this.imvSave.setTag(null);
        this.imvNext.setTag(null);
        this.layoutRoot.setTag(null);
        // Setting this binding as the containing one makes a pending-bindings request on either
        // included binding run through this outer binding.
        ViewDataBinding exportingBinding = this.layoutExporting;
        if (exportingBinding != null) {
            exportingBinding.mContainingBinding = this;
        }
        ViewDataBinding manualFilterBinding = this.layoutManualFilter;
        if (manualFilterBinding != null) {
            manualFilterBinding.mContainingBinding = this;
        }
        this.layoutTopBar.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this object.
        view.setTag(R.id.dataBinding, this);
        // The ids 1, 2 and 3 are the sourceId values handleClick checks for back, next and save.
        this.backClickListener = new ClickCallback(this, 1);
        this.nextClickListener = new ClickCallback(this, 2);
        this.saveClickListener = new ClickCallback(this, 3);
        // Sets bit 32 so the first executeBindings attaches the listeners and computes both
        // visibilities.
        invalidateAll();
    }

    @Override // callback.ClickHandler
    public final void handleClick(View view, int sourceId) {
        BaseViewModel baseViewModel;
        // Back sends 0 and next sends 4, the same code as a locked save; with no view model set, a
        // click does nothing.
        if (sourceId == 1) {
            BaseViewModel baseViewModel2 = this.viewModel;
            if (baseViewModel2 != null) {
                baseViewModel2.errorEvent.setValue(0);
            }
        } else if (sourceId == 2) {
            BaseViewModel baseViewModel3 = this.viewModel;
            if (baseViewModel3 != null) {
                baseViewModel3.errorEvent.setValue(4);
            }
        } else if (sourceId == 3 && (baseViewModel = this.viewModel) != null) {
            EditorViewModel editorViewModel = (EditorViewModel) baseViewModel;
            // A locked filter sends 4, which opens the upgrade page, instead of saving; otherwise
            // loading is shown before save event 5 is sent.
            if (editorViewModel.currentFilterBadge) {
                editorViewModel.errorEvent.setValue(4);
                return;
            }
            // Setting isLoading raises a change on slot 0, which marks bit 1, so the next
            // executeBindings makes the exporting panel VISIBLE.
            editorViewModel.isLoading.set(true);
            editorViewModel.errorEvent.setValue(5);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared in one locked step so bits marked while the views update
        // are kept for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditorViewModel editorViewModel = this.viewModel;
        int exportingVisibility;
        int filterVisibility = 0;
        // 57 is 32|16|8|1: a full refresh, a new view model, isLoading or isReady. Example: after
        // invalidateAll flags is 32, so both branches run; with no view model both flags read
        // false, the exporting panel becomes INVISIBLE and the filter views VISIBLE.
        if ((57 & flags) != 0) {
            if ((flags & 49) != 0) {
                ObservableBoolean observableBoolean;
                if (editorViewModel != null) {
                    observableBoolean = editorViewModel.isLoading;
                } else {
                    observableBoolean = null;
                }
                // Registering slot 0 moves observation from any old isLoading to the current one,
                // or drops it when the view model is null; its changes then arrive as localFieldId
                // 0.
                updateRegistration(0, observableBoolean);
                boolean loading = false;
                if (observableBoolean != null) {
                    loading = observableBoolean.mValue;
                }
                if ((flags & 49) != 0) {
                    if (loading) {
                        flags |= 128;
                    } else {
                        flags |= 64;
                    }
                }
                if (loading) {
                    exportingVisibility = 0;
                } else {
                    // 4 is View.INVISIBLE, so the export panel keeps its space while not loading;
                    // the panel shows only while loading.
                    exportingVisibility = 4;
                }
            } else {
                exportingVisibility = 0;
            }
            if ((flags & 56) != 0) {
                ObservableBoolean observableBoolean2;
                if (editorViewModel != null) {
                    observableBoolean2 = editorViewModel.isReady;
                } else {
                    observableBoolean2 = null;
                }
                // Slot 3 tracks isReady the same way; its changes come back through onChangeReady.
                updateRegistration(3, observableBoolean2);
                boolean ready = observableBoolean2 != null ? observableBoolean2.mValue : false;
                if ((flags & 56) != 0) {
                    if (ready) {
                        flags |= 512;
                    } else {
                        flags |= 256;
                    }
                }
                // Unlike the exporting panel, the filter views hide once ready and show while not
                // ready, 4 being INVISIBLE and 0 VISIBLE.
                filterVisibility = ready ? 4 : 0;
            }
        } else {
            exportingVisibility = 0;
        }
        // Listeners are attached only on a full refresh, since the callback objects never change.
        if ((32 & flags) != 0) {
            this.imvBack.setOnClickListener(this.backClickListener);
            this.imvSave.setOnClickListener(this.saveClickListener);
            this.imvNext.setOnClickListener(this.nextClickListener);
        }
        // 48 is 32|16: both included bindings get the view model on a full refresh or when it is
        // replaced.
        if ((48 & flags) != 0) {
            this.layoutExporting.setViewModel(editorViewModel);
            this.layoutManualFilter.setViewModel(editorViewModel);
        }
        if ((flags & 49) != 0) {
            this.layoutExporting.mRoot.setVisibility(exportingVisibility);
        }
        if ((flags & 56) != 0) {
            this.layoutManualFilter.mRoot.setVisibility(filterVisibility);
            this.layoutTopBar.setVisibility(filterVisibility);
        }
        // Runs on every pass, so work queued in the included bindings, such as the view model just
        // passed to them, is applied now.
        this.layoutManualFilter.executePendingBindings();
        this.layoutExporting.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this object has any flag set or either included binding has pending work.
        return this.layoutManualFilter.hasPendingBindings() || this.layoutExporting.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces instead of OR-ing because bit 32 alone reaches every branch of
            // executeBindings; the included bindings are invalidated as well.
            this.dirtyFlags = 32L;
        }
        this.layoutManualFilter.invalidateAll();
        this.layoutExporting.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Slot 0 (isLoading) marks bit 1 here while slots 1, 2 and 3 go to the helpers; fieldId 0
        // means the whole observable changed, and other field ids or slots mark nothing and return
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeReady(fieldId);
                }
                return onChangeManualFilter(fieldId);
            }
            return onChangeExporting(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so anything they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutManualFilter.setLifecycleOwner(lifecycleOwner);
        this.layoutExporting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        // Variable id 2 is this layout's view model and any other id returns false. Bit 16 makes
        // the next pass re-register both observers and push the model to the included bindings.
        if (2 != variableId) {
            return false;
        }
        this.viewModel = (EditorViewModel) baseViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    /**
     * Marks bit 8 for a whole-object change of isReady, which reruns the branch guarded by 56.
     */
    public final boolean onChangeReady(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 4 when the manual filter binding reports a change; the next executeBindings clears
     * it and runs that binding's pending work at its end.
     */
    public final boolean onChangeManualFilter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as above for the exporting binding, using bit 2.
     */
    public final boolean onChangeExporting(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }
}
