/*
 * Holds the views of the camera editor layout, the included manual filter binding and a
 * FilmViewModel field that a concrete binding fills. The constructor only stores each argument in
 * its field and hands the parent the view, the binding component and the number of observable
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.callbacks.FilmViewModel;
import film.camera.vintage.rni.feature.recorder.DrawingView;

/**
 * Base for the camera editor layout binding; exposes every view the layout binds plus the embedded
 * manual filter binding.
 */
public abstract class CameraEditorBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final AppCompatImageView imageView4;
    public final AppCompatImageView imageView5;
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageView6;
    public final AppCompatTextView textView;
    public final AppCompatImageView imageView7;
    public final AppCompatImageView imageView8;
    public final AppCompatImageView imageView9;
    public final AppCompatTextView textView2;
    public final AppCompatImageView imageView10;
    public final FrameLayout frameLayout2;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final ConstraintLayout constraintLayout2;
    public final PercentLayoutBinding layoutManualFilter;
    public final AppCompatTextView textView3;
    public final AppCompatTextView textView4;
    public final DrawingView drawingView;
    /**
     * The constructor never sets this, so it stays null until assigned and any reader must allow
     * for null.
     */
    public FilmViewModel viewModel;

    /**
     * Arguments map to fields by position, so callers must pass views in exactly this order;
     * swapping two of the same type still compiles but binds the wrong views. The list holds ten
     * image views, four text views, two frame layouts, two constraint layouts, one linear layout,
     * the included binding and the drawing view.
     */
    public CameraEditorBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, FrameLayout frameLayout, AppCompatImageView appCompatImageView6, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView10, FrameLayout frameLayout2, ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, PercentLayoutBinding manualFilterBinding, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, DrawingView drawingView) {
        // 14 tells the parent how many observable slots a subclass may register with
        // updateRegistration; any slot number used there must stay below 14.
        super(obj, view, 14);
        this.imageView = appCompatImageView;
        this.imageView2 = appCompatImageView2;
        this.imageView3 = appCompatImageView3;
        this.imageView4 = appCompatImageView4;
        this.imageView5 = appCompatImageView5;
        this.frameLayout = frameLayout;
        this.imageView6 = appCompatImageView6;
        this.textView = appCompatTextView;
        this.imageView7 = appCompatImageView7;
        this.imageView8 = appCompatImageView8;
        this.imageView9 = appCompatImageView9;
        this.textView2 = appCompatTextView2;
        this.imageView10 = appCompatImageView10;
        this.frameLayout2 = frameLayout2;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout2 = constraintLayout2;
        // The manual filter layout is an included binding, not a plain view, so it has its own view
        // model and pending-binding state.
        this.layoutManualFilter = manualFilterBinding;
        this.textView3 = appCompatTextView3;
        this.textView4 = appCompatTextView4;
        this.drawingView = drawingView;
    }
}
