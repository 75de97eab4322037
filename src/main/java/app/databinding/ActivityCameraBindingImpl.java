/*
 * Keeps the camera screen's views in step with its FilmViewModel. setVariable stores the model and
 * marks it changed. Each observable field of the model is registered in its own slot, 0 to 9, so a
 * change to that field sets that slot's bit. executeBindings then takes the pending bits and
 * updates only the views they cover. Clicks flow the other way, from nine ClickCallbacks through
 * onClick into the model. The included manual filter binding is kept alongside: it gets the same
 * view model, lifecycle owner and invalidation, and runs its own bindings at the end of each pass.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.camera.callbacks.FilmViewModel;
import binding.BindingAdapters;
import callback.ClickCallback;
import callback.ClickHandler;
import com.bumptech.glide.Glide;
import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.recorder.DrawingView;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of activity_camera: the camera screen's buttons, messages, countdown and recording
 * state, and the included manual filter panel. Observable slot N owns bit 1 << N of dirtyFlags;
 * bit 0x400 means the view model changed and 0x800 that everything must be rebound.
 */
public final class ActivityCameraBindingImpl extends CameraEditorBaseBinding implements ClickHandler {
    /**
     * Twenty-two entries, filled by mapBindings. The constructor casts each index to the view type
     * the base binding expects, so this size and the order of those casts must stay in agreement.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Starts with every bit set, but the constructor's invalidateAll then assigns 0x800 in its
     * place.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener carries the source id that onClick switches on, flash 1 through import 9, so a
     * number here must match its case there.
     */
    public final ClickCallback flashListener;
    public final ClickCallback gridListener;
    public final ClickCallback ratioListener;
    public final ClickCallback timerListener;
    public final ClickCallback switchListener;
    public final ClickCallback thumbnailListener;
    public final ClickCallback shutterListener;
    public final ClickCallback galleryListener;
    public final ClickCallback importListener;

    static {
        // The manual filter panel is included straight under the root, into slot 18.
        INCLUDES.setIncludes(0, new String[]{"layout_manual_filter"}, new int[]{18}, new int[]{R.layout.layout_manual_filter});
    }

    /**
     * Maps the inflated tree, including the manual filter panel, into the 22-entry array before
     * the private constructor casts the entries.
     */
    public ActivityCameraBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 22, INCLUDES, null));
    }

    private ActivityCameraBindingImpl(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5], (FrameLayout) bindings[6],
                (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[12],
                (AppCompatImageView) bindings[13], (FrameLayout) bindings[14], (ConstraintLayout) bindings[15],
                (LinearLayout) bindings[16], (ConstraintLayout) bindings[17], (PercentLayoutBinding) bindings[18],
                (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[20], (DrawingView) bindings[21]);
        // The included panel records this binding as its parent, so its own rebind requests are
        // forwarded here.
        this.layoutManualFilter.mContainingBinding = this;
        // Clears the plain tags that mapping used to find the views. The root then stores this
        // binding under the keyed dataBinding tag, so the binding can be looked up from the view.
        for (Object bound : bindings) {
            if (bound instanceof View) ((View) bound).setTag(null);
        }
        view.setTag(R.id.dataBinding, this);
        this.flashListener = new ClickCallback(this, 1);
        this.gridListener = new ClickCallback(this, 2);
        this.ratioListener = new ClickCallback(this, 3);
        this.timerListener = new ClickCallback(this, 4);
        this.switchListener = new ClickCallback(this, 5);
        this.thumbnailListener = new ClickCallback(this, 6);
        this.shutterListener = new ClickCallback(this, 7);
        this.galleryListener = new ClickCallback(this, 8);
        this.importListener = new ClickCallback(this, 9);
        // Queues the first full bind; the views show nothing from the model until executeBindings
        // runs with bit 0x800.
        invalidateAll();
    }

    /** Hands each button's click to the view model; with no view model a click does nothing. */
    @Override
    public void onClick(View view, int sourceId) {
        FilmViewModel viewModel = this.viewModel;
        if (viewModel == null) return;
        switch (sourceId) {
            case 1:
                viewModel.toggleFlash();
                break;
            case 2:
                viewModel.toggleGrid();
                break;
            case 3:
                viewModel.nextAspectRatio();
                break;
            case 4:
                viewModel.nextTimer();
                break;
            // Switch, gallery, import and any other source id only post a value on errorEvent,
            // rather than calling a model method.
            case 5:
                viewModel.errorEvent.setValue(3);
                break;
            case 6:
                // The thumbnail opens the newest item, when the album has one.
                if (viewModel.hasImages) viewModel.errorEvent.setValue(13);
                break;
            case 7:
                viewModel.startCountdown();
                break;
            case 8:
                viewModel.errorEvent.setValue(14);
                break;
            // Source 9 (import) lands here along with any id not listed, and posts 16.
            default:
                viewModel.errorEvent.setValue(16);
                break;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock. A field change that arrives while views are
        // being updated therefore sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FilmViewModel viewModel = this.viewModel;
        // A new view model (0x400) or a full rebind (0x800) forces every field block below to run
        // and re-register its slot against the current model. For example, flags 0x404 runs all
        // ten blocks, not only the statusText one.
        boolean all = (flags & 0xC00L) != 0L;
        // The listeners never change, so they are attached only on a full rebind.
        if ((flags & 0x800L) != 0L) {
            imageView.setOnClickListener(flashListener);
            imageView2.setOnClickListener(gridListener);
            imageView3.setOnClickListener(ratioListener);
            imageView4.setOnClickListener(timerListener);
            imageView5.setOnClickListener(switchListener);
            imageView6.setOnClickListener(thumbnailListener);
            imageView7.setOnClickListener(shutterListener);
            imageView9.setOnClickListener(galleryListener);
            imageView10.setOnClickListener(importListener);
        }
        // The panel hears only of a new view model. invalidateAll sets 0x800 without 0x400, so it
        // does not reach this call.
        if ((flags & 0x400L) != 0L) {
            layoutManualFilter.setViewModel(viewModel);
        }
        if (all || (flags & 0x1L) != 0L) {
            // observe registers flashOn in slot 0, so its later changes set bit 0x1 and rerun only
            // this block.
            imageView.setSelected(observe(0, viewModel == null ? null : viewModel.flashOn));
        }
        if (all || (flags & 0x2L) != 0L) {
            // One grid value drives both the button's selected state and the drawing view's
            // overlay.
            boolean grid = observe(1, viewModel == null ? null : viewModel.showGrid);
            imageView2.setSelected(grid);
            drawingView.setShowGrid(grid);
        }
        if (all || (flags & 0x4L) != 0L) {
            // statusText sits in slot 2 (bit 0x4). The text view shows only while the message is
            // non-null, so an empty string still shows an empty view.
            Object message = text(2, viewModel == null ? null : viewModel.statusText);
            TextViewBindingAdapter.setText(textView3, (CharSequence) message);
            BindingAdapters.setVisible(textView3, message != null);
        }
        if (all || (flags & 0x8L) != 0L) {
            // timerText sits in slot 3 and isIdle in slot 4, so the countdown's text and its
            // visibility update independently.
            TextViewBindingAdapter.setText(textView4, (CharSequence) text(3, viewModel == null ? null : viewModel.timerText));
        }
        if (all || (flags & 0x10L) != 0L) {
            // The countdown shows only while the timer runs.
            BindingAdapters.setVisible(textView4, !observe(4, viewModel == null ? null : viewModel.isIdle));
        }
        if (all || (flags & 0x20L) != 0L) {
            TextViewBindingAdapter.setText(textView2, (CharSequence) text(5, viewModel == null ? null : viewModel.timeLabel));
        }
        if (all || (flags & 0x40L) != 0L) {
            // One recording value both shows the frame and marks imageView8 activated.
            boolean recording = observe(6, viewModel == null ? null : viewModel.isRecording);
            BindingAdapters.setVisible(frameLayout2, recording);
            imageView8.setActivated(recording);
        }
        if (all || (flags & 0x80L) != 0L) {
            // thumbnail sits in slot 7 (bit 0x80). Any value other than Uri.EMPTY, null included,
            // goes straight to Glide.
            Object uri = text(7, viewModel == null ? null : viewModel.thumbnail);
            // An empty album (Uri.EMPTY) shows no picture.
            Glide.with(imageView6.getContext()).load(Uri.EMPTY.equals(uri) ? null : uri).into(imageView6);
        }
        if (all || (flags & 0x100L) != 0L) {
            TextViewBindingAdapter.setText(textView, (CharSequence) text(8, viewModel == null ? null : viewModel.ratioLabel));
        }
        if (all || (flags & 0x200L) != 0L) {
            // timerOn is the highest slot, 9. Its bit 0x200 sits just below the view-model bit
            // 0x400, so adding a field means shifting 0x400, 0x800 and the 0xC00 mask.
            imageView4.setSelected(observe(9, viewModel == null ? null : viewModel.timerOn));
        }
        // Runs the panel's pending work after this pass, so it binds against any view model handed
        // to it above.
        layoutManualFilter.executePendingBindings();
    }

    /**
     * Registers the field in the slot, replacing whatever was registered there before, then reads
     * it. A null field, as when there is no view model, reads as false.
     */
    private boolean observe(int slot, ObservableBoolean field) {
        updateRegistration(slot, field);
        return field != null && field.get();
    }

    /**
     * Same for object fields. A null field reads as null, which for statusText hides the message.
     */
    private Object text(int slot, ObservableField field) {
        updateRegistration(slot, field);
        return field == null ? null : field.get();
    }

    /**
     * Pending if either this binding or the included panel has changes not yet bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return layoutManualFilter.hasPendingBindings();
    }

    /**
     * Assigns rather than ORs 0x800, so pending bits are dropped. 0x800 reruns every field block,
     * though not the panel's setViewModel.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x800L;
        }
        layoutManualFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with field id 0 marks a slot. localFieldId is the slot given to
        // updateRegistration, so slot 6 sets bit 0x40.
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 9 is the screen's view model.
        if (variableId != 9) return false;
        // Any other variable id has already returned false. The model is stored and bit 0x400 set,
        // so the next pass re-registers all ten slots against it.
        this.viewModel = (FilmViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        // Tells this binding's observers that variable 9 changed, then schedules executeBindings.
        notifyPropertyChanged(9);
        requestRebind();
        return true;
    }

    /**
     * The panel gets the same lifecycle owner, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutManualFilter.setLifecycleOwner(lifecycleOwner);
    }
}
