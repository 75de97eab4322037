/*
 * Keeps the settings views in step with a MoreViewModel. The events LiveData and five observable
 * fields are registered in slots 0 to 5; a change calls onFieldChange, which sets that slot's
 * dirty bit and returns true so the library schedules a rebind. executeBindings then rereads only
 * the dirtied values and pushes them into the switches, the quality text, the enabled states and
 * the RecyclerView adapter. A new view model (0x40) or a full invalidate (0x80) rereads
 * everything, and 0x80 also attaches the four click callbacks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;
import callback.ClickHandler;
import app.core.viewmodel.BaseViewModel;
import app.settings.MoreViewModel;
import app.settings.ProductAdapter;

import com.kyleduo.switchbutton.SwitchButton;

import film.camera.vintage.rni.R;

import java.util.List;

public final class SettingsBinding extends SettingsBaseBinding implements ClickHandler {

    /**
     * Views found by id rather than by binding tag, with their array index; the constructor uses
     * only 15 and 16, as the two separators.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNavigation, 11);
        sViewsWithIds.put(R.id.tvAudioRecording, 12);
        sViewsWithIds.put(R.id.tvImageQualityDesc, 13);
        sViewsWithIds.put(R.id.tvVolumeCapture, 14);
        sViewsWithIds.put(R.id.vSeparate, 15);
        sViewsWithIds.put(R.id.vSeparate2, 16);
        sViewsWithIds.put(R.id.tvRemoveAds, 17);
    }

    /**
     * Dirty bits under synchronized(this): 0x1 events, 0x2 fullImageQuality, 0x4 imageQuality, 0x8
     * volumeCapture, 0x10 audioRecording, 0x20 adsVisible, 0x40 view model replaced, 0x80 full
     * invalidate.
     */
    public long mDirtyFlags;

    /**
     * Ids passed back to onClick: audio recording 4, help 2, remove ads 3, back 1.
     */
    public final ClickCallback tvAudioClickListener;
    public final ClickCallback helpClickListener;
    public final ClickCallback removeAdsClickListener;
    public final ClickCallback backClickListener;

    public SettingsBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Index to field: 1 back, 8 help, 0 root, 6 list, 2 switchSound, 4 switchVolume, 5
        // switchSecondary, 10 tvAudioRecording, 3 tvImageQuality, 9 tvVolumeCapture, 7
        // tvRemoveAds, and 15 and 16 the separators.
        super(null, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[8],
                (ConstraintLayout) bindings[0], (RecyclerView) bindings[6], (SwitchButton) bindings[2],
                (SwitchButton) bindings[4], (SwitchButton) bindings[5], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[7], (View) bindings[15], (View) bindings[16]);
        mDirtyFlags = -1L;
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.switchSound.setTag(null);
        this.switchVolume.setTag(null);
        this.switchSecondary.setTag(null);
        this.tvAudioRecording.setTag(null);
        this.tvImageQuality.setTag(null);
        this.tvVolumeCapture.setTag(null);
        this.tvRemoveAds.setTag(null);

        root.setTag(R.id.dataBinding, this);

        tvAudioClickListener = new ClickCallback(this, 4);
        helpClickListener = new ClickCallback(this, 2);
        removeAdsClickListener = new ClickCallback(this, 3);
        backClickListener = new ClickCallback(this, 1);

        // Must come after the callbacks are built, because the 0x80 pass it schedules attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock so that a change arriving mid-pass sets new bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // One local read keeps the whole pass on a single view model. The defaults below apply
        // when it or an observable is null: switches unchecked, quality 0, both ad controls
        // disabled and the adapter untouched.
        MoreViewModel viewModel = this.viewModel;
        boolean _volume = false;
        int _imageQuality = 0;
        boolean _secondary = false;
        boolean _adsVisible = false;
        List _events = null;
        boolean _removeAdd = false;

        // Each inner mask is one field's bit plus 0x40 and 0x80, so a new view model or a full
        // invalidate rereads everything. Example: imageQuality fires and sets 0x4; 0x4 & 0xc4 is
        // non-zero but 0x4 & 0xc1 is zero, so only the quality text is recomputed.
        if ((dirtyFlags & 0xffL) != 0) {
            // Read: viewModel.events
            if ((dirtyFlags & 0xc1L) != 0) {

                {
                    LiveData events = null;
                    if (viewModel != null) {
                        events = viewModel.getEvents();
                    }
                    // Called even with null so that slot 0 drops the LiveData of a previous view
                    // model.
                    updateLiveDataRegistration(0, events);

                    if (events != null) {
                        // A LiveData with no value yet gives null, and the adapter is then left
                        // alone below.
                        _events = (List) events.getValue();
                    }
                }
            }

            // Read: viewModel.fullImageQuality
            if ((dirtyFlags & 0xc2L) != 0) {

                {
                    ObservableBoolean fullImageQuality = null;
                    if (viewModel != null) {
                        fullImageQuality = viewModel.getFullImageQuality();
                    }
                    // Slot 1; a change arrives through onChangeFullImageQuality as 0x2, and the
                    // value feeds switchVolume.
                    updateRegistration(1, fullImageQuality);

                    if (fullImageQuality != null) {
                        _volume = fullImageQuality.get();
                    }
                }
            }

            // Read: viewModel.imageQuality
            if ((dirtyFlags & 0xc4L) != 0) {

                {
                    ObservableInt imageQuality = null;
                    if (viewModel != null) {
                        imageQuality = viewModel.getImageQuality();
                    }
                    updateRegistration(2, imageQuality);

                    if (imageQuality != null) {
                        // With no view model this stays 0, and the text below is formatted with 0.
                        _imageQuality = imageQuality.get();
                    }
                }
            }

            // Read: viewModel.volumeCapture
            if ((dirtyFlags & 0xc8L) != 0) {

                {
                    ObservableBoolean volumeCapture = null;
                    if (viewModel != null) {
                        volumeCapture = viewModel.getVolumeCapture();
                    }
                    // Slot 3; the value feeds switchSecondary.
                    updateRegistration(3, volumeCapture);

                    if (volumeCapture != null) {
                        _secondary = volumeCapture.get();
                    }
                }
            }

            // Read: viewModel.audioRecording
            if ((dirtyFlags & 0xd0L) != 0) {

                {
                    ObservableBoolean audioRecording = null;
                    if (viewModel != null) {
                        audioRecording = viewModel.getAudioRecording();
                    }
                    // Slot 4; the value feeds switchSound through _removeAdd.
                    updateRegistration(4, audioRecording);

                    if (audioRecording != null) {
                        _removeAdd = audioRecording.get();
                    }
                }
            }

            // Read: viewModel.adsVisible
            if ((dirtyFlags & 0xe0L) != 0) {

                {
                    ObservableBoolean adsVisible = null;
                    if (viewModel != null) {
                        adsVisible = viewModel.getAdsVisible();
                    }
                    // Slot 5; the value sets whether helpButton and tvRemoveAds are enabled.
                    updateRegistration(5, adsVisible);

                    if (adsVisible != null) {
                        _adsVisible = adsVisible.get();
                    }
                }
            }
        }

        // Listeners carry no view-model data, so they are attached only on a full invalidate;
        // tvVolumeCapture receives the callback with id 3.
        if ((dirtyFlags & 0x80L) != 0) {
            // Assign a listener to set an action.
            {
                this.backButton.setOnClickListener(backClickListener);
                this.helpButton.setOnClickListener(helpClickListener);
                this.tvAudioRecording.setOnClickListener(tvAudioClickListener);
                this.tvVolumeCapture.setOnClickListener(removeAdsClickListener);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Assign the data to the view.
            {
                // With no view model both views end up disabled.
                this.helpButton.setEnabled(_adsVisible);
                this.tvRemoveAds.setEnabled(_adsVisible);
            }
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // Replace the adapter's items with the new list
            if (_events != null) {
                // The adapter is looked up on each pass; if none is set yet, this list is not
                // shown until another pass with 0x1, 0x40 or 0x80.
                ProductAdapter adapter = (ProductAdapter) this.recyclerView.getAdapter();
                if (adapter != null) {
                    // Clearing and then adding keeps the adapter's own list object, so an empty
                    // events list empties it; notifyDataSetChanged then redraws every row.
                    adapter.items.clear();
                }
                if (adapter != null) {
                    adapter.items.addAll(_events);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Update: switchSound.setChecked();
            this.switchSound.setChecked(_removeAdd);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Update: switchVolume.setChecked();
            this.switchVolume.setChecked(_volume);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Update: switchSecondary.setChecked();
            this.switchSecondary.setChecked(_secondary);
        }
        // Example: imageQuality 80 is passed as the argument of the text_image_quality string
        // resource, and a percent sign is appended to the result.
        if ((dirtyFlags & 0xc4L) != 0) {
            // Update: tvImageQuality.setText();
            this.tvImageQuality.setText(this.tvImageQuality.getContext()
                    .getString(R.string.text_image_quality, Integer.valueOf(_imageQuality)) + "%");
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
        // Slot numbers match the registrations in executeBindings. Only fieldId 0, the
        // whole-object change that LiveData and the Observable types report, marks a bit; any
        // other id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeFullImageQuality(fieldId);
            case 2:
                return onChangeImageQuality(fieldId);
            case 3:
                return onChangeVolumeCapture(fieldId);
            case 4:
                return onChangeAudioRecording(fieldId);
            case 5:
                return onChangeAdsVisible(fieldId);
        }
        return false;
    }

    /**
     * Marks 0x2 so the next pass rereads fullImageQuality; returning true lets the library
     * schedule that pass.
     */
    public boolean onChangeFullImageQuality(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x4 for the quality text.
     */
    public boolean onChangeImageQuality(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeVolumeCapture(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeAudioRecording(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks 0x20 for the enabled state of help and remove ads.
     */
    public boolean onChangeAdsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so pending field bits are dropped; 0x80 is in every mask,
            // so nothing is missed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6, the view model, is accepted, and any other id returns false. Bit
        // 0x40 makes the next pass reread and re-register every observable of the new model.
        if (6 == variableId) {
            this.viewModel = (MoreViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(6);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void onClick(View view, int id) {
        boolean result;
        // Back posts 0, help 2, remove ads 3 and audio recording 4; clicks before a view model is
        // set do nothing.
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
            case 4:
                result = (viewModel != null);
                if (result) {
                    viewModel.getErrorEvent().setValue(4);
                }
                break;
        }
    }
}
