/*
 * Binds a VintageEditorViewModel to a filter panel layout. Observable fields and two LiveData
 * lists on the view model drive view visibility, button selection, labels, value texts and list
 * adapters, while seven click sources write back into the model. Each observed source has a
 * registration index and a dirty bit. The per-source handlers set that bit under the instance
 * lock, and executeBindings takes and clears all bits in one locked step, then refreshes only the
 * views whose masks intersect them. Bit 0x2000 marks a new view model and bit 0x4000 a full
 * invalidation; both are folded into each view's mask, while click listeners are attached only on
 * a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.VintageEditorViewModel;
import binding.BindingAdapters;
import callback.ClickCallback;
import callback.ClickHandler;
import film.camera.vintage.rni.R;
import filter.ColorAdapter;
import filter.FilterItem;
import filter.FilterMode;
import filter.ToneAdapter;

import java.util.Collection;
import java.util.List;

/**
 * Holds the dirty bits, the view references beyond those passed to the parent, and one click
 * callback per source id. It is also the ClickHandler those callbacks call back into.
 */
public final class FilterPanelBinding extends PercentLayoutBinding implements ClickHandler {
    /**
     * Maps layout ids of views that take part in no expression to slots 21 to 26 of the 27-slot
     * array that mapBindings fills, so the constructor can pick them out by index.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits 1 through 4096 each mark one observed view-model source, registrations 0 to 12 in
     * order; 8192 marks a new view model and 16384 a full rebind. Bits 0x8000 to 0x100000 are set
     * only on the local copy inside executeBindings. The -1 start value is replaced by
     * invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout rootFrame;
    public final LinearLayout panelContainer;
    public final TableRow thirdSeekBarRow;
    public final AppCompatImageView arrowIcon;
    public final ConstraintLayout slidePanel;
    /**
     * Each callback passes its fixed source id to onClick. The id, not the field name, picks the
     * action, and executeBindings decides which view gets which callback.
     */
    public final ClickCallback clickListener3;
    public final ClickCallback clickListener1;
    public final ClickCallback clickListener5;
    public final ClickCallback clickListener4;
    public final ClickCallback clickListener6;
    public final ClickCallback clickListener2;
    public final ClickCallback clickListener7;

    static {
        VIEW_IDS.put(R.id.layoutFilter, 21);
        VIEW_IDS.put(R.id.tableSeekBar, 22);
        VIEW_IDS.put(R.id.sbFirst, 23);
        VIEW_IDS.put(R.id.sbSecond, 24);
        VIEW_IDS.put(R.id.tvSbThird, 25);
        VIEW_IDS.put(R.id.sbThird, 26);
    }

    public FilterPanelBinding(View view) {
        // Collects the root and tagged views into a 27-element array, then hands it to the private
        // constructor, which casts each slot to its view type.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 27, null, VIEW_IDS));
    }

    private FilterPanelBinding(View view, Object[] objects) {
        super(null, view, (AppCompatImageView) objects[9], (AppCompatImageView) objects[13],
                (AppCompatImageView) objects[12], (AppCompatImageView) objects[14], (AppCompatImageView) objects[3],
                (AppCompatImageView) objects[11], (FrameLayout) objects[6], (LinearLayout) objects[2],
                (FrameLayout) objects[21], (LinearLayout) objects[10], (RecyclerView) objects[4], (RecyclerView) objects[5],
                (SeekBar) objects[23], (SeekBar) objects[24], (SeekBar) objects[26], (AppCompatTextView) objects[15],
                (AppCompatTextView) objects[17], (AppCompatTextView) objects[16], (AppCompatTextView) objects[18],
                (AppCompatTextView) objects[20]);
        // Clears the layout tags that were used to locate these views during mapping, so a later
        // getTag on them sees null.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.playButton.setTag(null);
        this.stopButton.setTag(null);
        this.repeatButton.setTag(null);
        this.shuffleButton.setTag(null);
        this.percentFrame.setTag(null);
        this.percentPanel.setTag(null);
        this.extraPanel.setTag(null);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        this.panelContainer = (LinearLayout) objects[1];
        this.panelContainer.setTag(null);
        this.thirdSeekBarRow = (TableRow) objects[19];
        this.thirdSeekBarRow.setTag(null);
        this.arrowIcon = (AppCompatImageView) objects[7];
        this.arrowIcon.setTag(null);
        this.slidePanel = (ConstraintLayout) objects[8];
        this.slidePanel.setTag(null);
        this.listA.setTag(null);
        this.listB.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        // Stores the binding on the root view under R.id.dataBinding so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // The callbacks are created before invalidateAll schedules the first bind, which is the
        // pass that attaches them to the buttons.
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener1 = new ClickCallback(this, 1);
        this.clickListener5 = new ClickCallback(this, 5);
        this.clickListener4 = new ClickCallback(this, 4);
        this.clickListener6 = new ClickCallback(this, 6);
        this.clickListener2 = new ClickCallback(this, 2);
        this.clickListener7 = new ClickCallback(this, 7);
        // Sets only bit 0x4000 and requests a rebind, so the first pass reads every source and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Handler for registration 4 (isSelectionEnabled): marks bit 16, which executeBindings reads
     * as a change to the third seek bar row's visibility. Like each handler here, it returns false
     * and leaves the flags untouched for any property id other than 0.
     */
    public final boolean onToggleFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 6 (isFlashOn): marks bit 64, which rebinds percentPanel's
     * visibility.
     */
    public final boolean onMaskFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 11 (isVideoMode): marks bit 2048, which rebinds the arrow icon and
     * listB's visibility.
     */
    public final boolean onCollapseFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 2 (isPhotoMode): marks bit 4, which recomputes the panel
     * container's visibility.
     */
    public final boolean onLockFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 10 (toastEvent LiveData): marks bit 1024, which refills listB's
     * adapter.
     */
    public final boolean onListFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 3 (dismissEvent LiveData): marks bit 8, which refills listA's
     * adapter.
     */
    public final boolean onViewModelListChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 7 (selectedColorId): marks bit 128, which recomputes the selected
     * state of the buttons in extraPanel.
     */
    public final boolean onSelectedIdChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // Dispatches on the callback's source id. Each branch does nothing when no view model is
        // set, and unknown ids are ignored.
        switch (sourceId) {
            // Shows the slide panel and selects red. It also sets isSelectionEnabled, which hides
            // the third seek bar row, and marks the red button as the selected one.
            case 1: {
                final VintageEditorViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.isGridVisible.set(true);
                    final ObservableField<FilterMode> filterMode = viewModel.selectedColor;
                    // ObservableField.set does not notify when handed the value it already holds.
                    // Re-selecting red therefore calls notifyChange instead, so the label bind
                    // under bit 32 still runs.
                    if (filterMode.get() == FilterMode.RED) {
                        filterMode.notifyChange();
                    } else {
                        filterMode.set(FilterMode.RED);
                    }
                    viewModel.selectedColorId.set(R.id.btnRed);
                    viewModel.isSelectionEnabled.set(true);
                }
                break;
            }
            // Toggles video mode, then adjusts flash and photo mode from the new value.
            case 2: {
                final VintageEditorViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    final ObservableBoolean videoMode = viewModel.isVideoMode;
                    videoMode.set(!videoMode.get());
                    boolean expanded = videoMode.get();
                    ObservableBoolean flashOn = viewModel.isFlashOn;
                    // Turning video mode on sets flash on unless the first filter item is already
                    // selected, and leaves photo mode unchanged. Turning it off clears flash and
                    // copies isSoundOn into isPhotoMode. For example, switching video off with
                    // sound on leaves flash false and photo mode true.
                    if (expanded) {
                        if (!((FilterItem) viewModel.filters.get(0)).selected) {
                            flashOn.set(true);
                        }
                        break;
                    }
                    flashOn.set(false);
                    boolean soundOn = viewModel.isSoundOn.get();
                    viewModel.isPhotoMode.set(soundOn);
                }
                break;
            }
            // Hides the slide panel; bit 1 then plays its slide-out animation.
            case 3: {
                final VintageEditorViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.isGridVisible.set(false);
                }
                break;
            }
            // Cases 4 to 7 all forward the clicked view to onColorSelected; which button was
            // pressed is carried only by that view argument.
            case 4: {
                final VintageEditorViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.onColorSelected(view);
                }
                break;
            }
            case 5: {
                final VintageEditorViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.onColorSelected(view);
                }
                break;
            }
            case 6: {
                final VintageEditorViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.onColorSelected(view);
                }
                break;
            }
            case 7: {
                final VintageEditorViewModel viewModel = this.viewModel;
                if ((viewModel != null)) {
                    viewModel.onColorSelected(view);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void executeBindings() {
        // Copies and zeroes the flags in one locked step. A change that arrives while views are
        // being updated then sets a fresh bit and is picked up by the next pass instead of being
        // lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every block below works from the same view model even if setViewModel runs
        // meanwhile.
        final VintageEditorViewModel viewModel = this.viewModel;
        // Defaults apply when a source is not dirty or the view model is null: false, 0, 0.0F or
        // null. Each view write is guarded by the same mask as its read, so a default never
        // overwrites a view whose source did not change.
        float contrast = 0.0F;
        boolean photoMode;
        List colorItems;
        int thirdRowVisibility;
        FilterMode filterMode;
        int selectedColorId;
        List toneItems;
        int expandVisibility;
        boolean videoMode;
        boolean flashOn;
        float opacity;
        ObservableBoolean gridVisibleField;
        float intensity;
        boolean gridVisible;
        // 0x7fff covers bits 0 to 14, that is every source bit plus the view-model and full-rebind
        // bits. If none is set, no source is read at all.
        if ((0x7fffL & dirtyFlags) != 0L) {
            // Each block below tests its own bit together with 0x2000 and 0x4000 and re-reads the
            // source from the current view model. It then calls updateRegistration with a fixed
            // index, which moves the listener to the new field and routes its later changes back
            // to onFieldChange under that index.
            if ((dirtyFlags & 0x6001L) != 0L) {
                if (viewModel != null) {
                    gridVisibleField = viewModel.isGridVisible;
                } else {
                    gridVisibleField = null;
                }
                updateRegistration(0, gridVisibleField);
                if (gridVisibleField != null) {
                    gridVisible = gridVisibleField.get();
                } else {
                    gridVisible = false;
                }
            } else {
                gridVisibleField = null;
                gridVisible = false;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableField<Float> opacityField;
                if (viewModel != null) {
                    opacityField = viewModel.opacityChanged;
                } else {
                    opacityField = null;
                }
                updateRegistration(1, opacityField);
                Float opacityValue;
                if (opacityField != null) {
                    opacityValue = opacityField.get();
                } else {
                    opacityValue = null;
                }
                // A null Float, whether from a null field or a null value, is shown as 0.0F.
                if (opacityValue != null) {
                    opacity = opacityValue;
                } else {
                    opacity = 0.0F;
                }
            } else {
                opacity = 0.0F;
            }
            long photoModeDirty = dirtyFlags & 0x6005L;
            if (photoModeDirty != 0L) {
                ObservableBoolean photoModeField;
                if (viewModel != null) {
                    photoModeField = viewModel.isPhotoMode;
                } else {
                    photoModeField = null;
                }
                updateRegistration(2, photoModeField);
                if (photoModeField != null) {
                    photoMode = photoModeField.get();
                } else {
                    photoMode = false;
                }
                // Records the result in a derived bit: 0x100000 when photo mode is true, 0x80000
                // when false. Only the true bit is consulted later, when the panel container's
                // state is computed.
                if (photoModeDirty != 0L) {
                    if (photoMode) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                photoMode = false;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                LiveData<?> dismissEvent;
                if (viewModel != null) {
                    dismissEvent = viewModel.dismissEvent;
                } else {
                    dismissEvent = null;
                }
                // LiveData is registered through its own call, and its current value becomes the
                // list for listA. A null value leaves listA's items as they are, because the
                // adapter update below skips null.
                updateLiveDataRegistration(3, dismissEvent);
                if (dismissEvent != null) {
                    colorItems = (List) dismissEvent.getValue();
                } else {
                    colorItems = null;
                }
            } else {
                colorItems = null;
            }
            long selectionDirty = dirtyFlags & 0x6010L;
            if (selectionDirty != 0L) {
                ObservableBoolean selectionField;
                if (viewModel != null) {
                    selectionField = viewModel.isSelectionEnabled;
                } else {
                    selectionField = null;
                }
                updateRegistration(4, selectionField);
                boolean selectionEnabled;
                if (selectionField != null) {
                    selectionEnabled = selectionField.get();
                } else {
                    selectionEnabled = false;
                }
                if (selectionDirty != 0L) {
                    // Selection enabled hides the third seek bar row (8 is View.GONE), and
                    // disabled shows it (0 is View.VISIBLE). The derived bits 65536 and 32768
                    // record which case ran.
                    dirtyFlags |= selectionEnabled ? 65536L : 32768L;
                }
                if (selectionEnabled) {
                    thirdRowVisibility = 8;
                } else {
                    thirdRowVisibility = 0;
                }
            } else {
                thirdRowVisibility = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField<FilterMode> filterModeField;
                if (viewModel != null) {
                    filterModeField = viewModel.selectedColor;
                } else {
                    filterModeField = null;
                }
                updateRegistration(5, filterModeField);
                if (filterModeField != null) {
                    filterMode = filterModeField.get();
                } else {
                    filterMode = null;
                }
            } else {
                filterMode = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableBoolean flashOnField;
                if (viewModel != null) {
                    flashOnField = viewModel.isFlashOn;
                } else {
                    flashOnField = null;
                }
                updateRegistration(6, flashOnField);
                if (flashOnField != null) {
                    flashOn = flashOnField.get();
                } else {
                    flashOn = false;
                }
            } else {
                flashOn = false;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableInt selectedColorField;
                if (viewModel != null) {
                    selectedColorField = viewModel.selectedColorId;
                } else {
                    selectedColorField = null;
                }
                updateRegistration(7, selectedColorField);
                if (selectedColorField != null) {
                    selectedColorId = selectedColorField.get();
                } else {
                    selectedColorId = 0;
                }
            } else {
                selectedColorId = 0;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableField<Float> intensityField;
                if (viewModel != null) {
                    intensityField = viewModel.intensityChanged;
                } else {
                    intensityField = null;
                }
                updateRegistration(8, intensityField);
                Float intensityValue;
                if (intensityField != null) {
                    intensityValue = intensityField.get();
                } else {
                    intensityValue = null;
                }
                if (intensityValue != null) {
                    intensity = intensityValue;
                } else {
                    intensity = 0.0F;
                }
            } else {
                intensity = 0.0F;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableField<Float> contrastField;
                if (viewModel != null) {
                    contrastField = viewModel.contrastChanged;
                } else {
                    contrastField = null;
                }
                updateRegistration(9, contrastField);
                Float contrastValue;
                if (contrastField != null) {
                    contrastValue = contrastField.get();
                } else {
                    contrastValue = null;
                }
                // Unlike the other float blocks, there is no else branch here. contrast keeps its
                // 0.0F initial value when the field or its value is null, or when the block is
                // skipped.
                if (contrastValue != null) {
                    contrast = contrastValue;
                }
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData<?> toastEvent;
                if (viewModel != null) {
                    toastEvent = viewModel.toastEvent;
                } else {
                    toastEvent = null;
                }
                updateLiveDataRegistration(10, toastEvent);
                if (toastEvent != null) {
                    toneItems = (List) toastEvent.getValue();
                } else {
                    toneItems = null;
                }
            } else {
                toneItems = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableBoolean videoModeField;
                if (viewModel != null) {
                    videoModeField = viewModel.isVideoMode;
                } else {
                    videoModeField = null;
                }
                updateRegistration(11, videoModeField);
                if (videoModeField != null) {
                    videoMode = videoModeField.get();
                } else {
                    videoMode = false;
                }
            } else {
                videoMode = false;
            }
            // 0x7000 is bit 4096 plus the two rebind bits. Sound on hides percentFrame, and sound
            // off shows it.
            long soundDirty = dirtyFlags & 0x7000L;
            if (soundDirty != 0L) {
                ObservableBoolean soundOnField;
                if (viewModel != null) {
                    soundOnField = viewModel.isSoundOn;
                } else {
                    soundOnField = null;
                }
                updateRegistration(12, soundOnField);
                boolean soundOn;
                if (soundOnField != null) {
                    soundOn = soundOnField.get();
                } else {
                    soundOn = false;
                }
                if (soundDirty != 0L) {
                    dirtyFlags |= soundOn ? 262144L : 131072L;
                }
                if (soundOn) {
                    expandVisibility = 8;
                } else {
                    expandVisibility = 0;
                }
            } else {
                expandVisibility = 0;
            }
        } else {
            videoMode = false;
            contrast = 0.0F;
            intensity = 0.0F;
            flashOn = false;
            colorItems = null;
            thirdRowVisibility = 0;
            opacity = 0.0F;
            selectedColorId = 0;
            photoMode = false;
            gridVisibleField = null;
            filterMode = null;
            expandVisibility = 0;
            gridVisible = false;
            toneItems = null;
        }
        // The panel container is shown only in photo mode while the slide panel is hidden.
        boolean showPanel;
        // Reached only when photo mode read true in this pass. Grid visibility is re-read here
        // because its field is still null when bit 1 was not dirty and only bit 4 was.
        if ((dirtyFlags & 0x100000L) != 0L) {
            if (viewModel != null) {
                gridVisibleField = viewModel.isGridVisible;
            }
            updateRegistration(0, gridVisibleField);
            if (gridVisibleField != null) {
                gridVisible = gridVisibleField.get();
            }
            showPanel = !gridVisible;
        } else {
            showPanel = false;
        }
        long panelDirty = dirtyFlags & 0x6005L;
        // Worked case: photo mode true with the grid hidden gives showPanel true. Photo mode true
        // with the grid visible, or photo mode false, gives false.
        if (panelDirty == 0L || !photoMode) {
            showPanel = false;
        }
        // The listeners never change, so they are attached only on a full rebind and not when the
        // view model is swapped.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.prevButton.setOnClickListener(this.clickListener3);
            this.nextButton.setOnClickListener(this.clickListener6);
            this.playButton.setOnClickListener(this.clickListener5);
            this.stopButton.setOnClickListener(this.clickListener7);
            this.repeatButton.setOnClickListener(this.clickListener1);
            this.shuffleButton.setOnClickListener(this.clickListener4);
            this.percentFrame.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            this.percentFrame.setVisibility(expandVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            // percentPanel follows isFlashOn, which click source 2 sets or clears.
            BindingAdapters.setVisible(this.percentPanel, flashOn);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            ViewGroup group = this.extraPanel;
            // Kotlin's parameter check throws a NullPointerException if the view reference is
            // null; the same check guards each view below.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "view");
            int childCount = group.getChildCount();
            // Child 0 is skipped; every other child wraps one color button.
            for (int index = 1; index < childCount; index++) {
                View child = group.getChildAt(index);
                // Children that are not FrameLayouts, and empty ones, keep their current selected
                // state.
                if (child instanceof FrameLayout) {
                    ViewGroup frame = (FrameLayout) child;
                    if (frame.getChildCount() > 0) {
                        View button = frame.getChildAt(0);
                        // Selection is exclusive by id. With selectedColorId set to R.id.btnRed by
                        // click source 1, only the wrapped button whose id is btnRed becomes
                        // selected, and every other checked button is deselected.
                        button.setSelected(button.getId() == selectedColorId);
                    }
                }
            }
        }
        if (panelDirty != 0L) {
            // Written only when photo mode, the view model or a full rebind is dirty.
            BindingAdapters.setVisible(this.panelContainer, showPanel);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.thirdSeekBarRow.setVisibility(thirdRowVisibility);
        }
        if ((0x6800L & dirtyFlags) != 0L) {
            AppCompatImageView arrowIcon = this.arrowIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrowIcon, "view");
            // Video mode on shows the down arrow and listB; video mode off shows the up arrow and
            // hides listB.
            if (videoMode) {
                arrowIcon.setImageResource(R.drawable.ic_down);
            } else {
                arrowIcon.setImageResource(R.drawable.ic_up);
            }
            BindingAdapters.setVisible(this.listB, videoMode);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            View slidePanel = this.slidePanel;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slidePanel, "view");
            // The animation starts on every dirty pass, including the first bind, so a hidden
            // panel plays slide_out_right once on that first pass.
            if (gridVisible) {
                slidePanel.setVisibility(0);
                slidePanel.startAnimation(AnimationUtils.loadAnimation(slidePanel.getContext(),
                        R.anim.slide_in_right));
            } else {
                slidePanel.setVisibility(8);
                slidePanel.startAnimation(AnimationUtils.loadAnimation(slidePanel.getContext(),
                        R.anim.slide_out_right));
            }
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            final RecyclerView recyclerView = this.listA;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "view");
            // Replaces the adapter's items in place: clear, add all, then notifyDataSetChanged. A
            // null list, or no adapter attached yet, leaves listA unchanged.
            if (colorItems != null) {
                ColorAdapter colorAdapter = (ColorAdapter) recyclerView.getAdapter();
                if (colorAdapter != null) {
                    colorAdapter.items.clear();
                }
                if (colorAdapter != null) {
                    colorAdapter.items.addAll((Collection) colorItems);
                    colorAdapter.notifyDataSetChanged();
                }
            }
        }
        // Same in-place replacement for listB, taking its list from the toastEvent value.
        if ((0x6400L & dirtyFlags) != 0L) {
            final RecyclerView recyclerView2 = this.listB;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView2, "view");
            if (toneItems != null) {
                ToneAdapter toneAdapter = (ToneAdapter) recyclerView2.getAdapter();
                if (toneAdapter != null) {
                    toneAdapter.items.clear();
                }
                if (toneAdapter != null) {
                    toneAdapter.items.addAll((Collection) toneItems);
                    toneAdapter.notifyDataSetChanged();
                }
            }
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            TextView firstLabel = this.titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstLabel, "view");
            FilterMode grey = FilterMode.GREY;
            // GREY gives the saturation and brightness labels. Any other mode, including null from
            // a missing view model, gives shadow and highlight.
            if (filterMode == grey) {
                firstLabel.setText(R.string.text_saturation);
            } else {
                firstLabel.setText(R.string.text_shadow);
            }
            TextView secondLabel = this.subtitleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondLabel, "view");
            if (filterMode == grey) {
                secondLabel.setText(R.string.text_brightness);
            } else {
                secondLabel.setText(R.string.text_highlight);
            }
        }
        if ((0x6100L & dirtyFlags) != 0L) {
            // valueText shows intensityChanged, labelText shows opacityChanged and hintText shows
            // contrastChanged; each shows 0.0F when its value is absent.
            BindingAdapters.setValueText(this.valueText, intensity);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            BindingAdapters.setValueText(this.labelText, opacity);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            BindingAdapters.setValueText(this.hintText, contrast);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including the -1 start value.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending source bits are dropped. This loses nothing,
            // because 0x4000 is in each view's mask and forces every source to be re-read.
            this.dirtyFlags = 16384L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the registration index passed to updateRegistration in executeBindings, and n2 is
        // the property id. Each case sets bit 1 << n; for example, index 12 (isSoundOn) sets 4096,
        // so percentFrame's visibility is rebound.
        switch (n) {
            default: {
                return false;
            }
            case 12: {
                return this.onContrastFlagChanged(n2);
            }
            case 11: {
                return this.onCollapseFlagChanged(n2);
            }
            case 10: {
                return this.onListFlagChanged(n2);
            }
            case 9: {
                return this.onHighlightFlagChanged(n2);
            }
            case 8: {
                return this.onShadowFlagChanged(n2);
            }
            case 7: {
                return this.onSelectedIdChanged(n2);
            }
            case 6: {
                return this.onMaskFlagChanged(n2);
            }
            case 5: {
                return this.onColorFlagChanged(n2);
            }
            case 4: {
                return this.onToggleFlagChanged(n2);
            }
            case 3: {
                return this.onViewModelListChanged(n2);
            }
            case 2: {
                return this.onLockFlagChanged(n2);
            }
            case 1: {
                return this.onSaturationFlagChanged(n2);
            }
            // Index 0 is isGridVisible; it is handled inline and sets bit 1.
            case 0: {
                boolean changed = false;
                if (n2 == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object model) {
        // Only variable id 8, the view model, is accepted. Returning false tells the caller this
        // binding has no variable with that id.
        boolean b2 = true;
        if (8 == n) {
            this.setViewModel((VintageEditorViewModel) model);
        } else {
            b2 = false;
        }
        return b2;
    }

    @Override
    public final void setViewModel(final VintageEditorViewModel viewModel) {
        // Bit 8192 makes every source block re-read and re-register against the new model.
        // notifyPropertyChanged(8) tells observers of this binding that the view model variable
        // changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8192L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    /**
     * Handler for registration 5 (selectedColor): marks bit 32, which rebinds titleText and
     * subtitleText.
     */
    public final boolean onColorFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 8 (intensityChanged): marks bit 256, which rebinds valueText.
     */
    public final boolean onShadowFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 1 (opacityChanged): marks bit 2, which rebinds labelText.
     */
    public final boolean onSaturationFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 9 (contrastChanged): marks bit 512, which rebinds hintText.
     */
    public final boolean onHighlightFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handler for registration 12 (isSoundOn): marks bit 4096, which rebinds percentFrame's
     * visibility.
     */
    public final boolean onContrastFlagChanged(final int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }
}
