/*
 * Holds the editor panel's views, its two included bindings and the EditorViewModel for
 * EditorPanelBinding, which maps the views into slots and assigns the model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.editor.panel.EditorViewModel;

public abstract class EditorPanelBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imvBack;
    public final AppCompatImageView imvSave;
    public final AppCompatImageView imvNext;
    public final FrameLayout layoutBanner;
    public final ConstraintLayout layoutRoot;
    public final FrameLayout layoutEditor;
    /**
     * Included bindings rather than plain views; each keeps its own view model, root view and
     * pending state.
     */
    public final ViewModelBinding layoutExporting;
    public final PercentLayoutBinding layoutManualFilter;
    public final RelativeLayout layoutTopBar;
    public EditorViewModel viewModel;

    public EditorPanelBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, FrameLayout frameLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout2, ViewModelBinding exportingBinding, PercentLayoutBinding manualFilterBinding, RelativeLayout relativeLayout) {
        // 4 is the number of observable slots: EditorPanelBinding registers 0 for isLoading and 3
        // for isReady, and treats slots 1 and 2 as the exporting and manual filter bindings.
        super(obj, view, 4);
        this.imvBack = appCompatImageView;
        this.imvSave = appCompatImageView2;
        this.imvNext = appCompatImageView3;
        this.layoutBanner = frameLayout;
        this.layoutRoot = constraintLayout;
        this.layoutEditor = frameLayout2;
        this.layoutExporting = exportingBinding;
        this.layoutManualFilter = manualFilterBinding;
        this.layoutTopBar = relativeLayout;
    }
}
