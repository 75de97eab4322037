package app.editor.panel;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import adjust.AdjustmentState;

import c8.FilterUtils;

import filter.FilterItem;

import render.ShaderState;

import app.core.viewmodel.VintageEditorViewModel;

public final class EditorViewModel extends VintageEditorViewModel {
    public final ObservableInt filterIndex = new ObservableInt();
    public final ObservableInt filterCount = new ObservableInt();
    public final ObservableBoolean hasFilter    = new ObservableBoolean(false);
    public final ObservableBoolean isLoading     = new ObservableBoolean(false);
    public final ObservableBoolean isReady     = new ObservableBoolean(false);

    public final androidx.databinding.h_2 progressText = new androidx.databinding.h_2();

    public MediaPlayer mediaPlayer;
    public Uri imageUri;
    public Bitmap bitmap;
    public AdjustmentState adjustmentState;
    public float intensity = 1.f;
    public boolean progressPending;
    public String lastFilterName;
    public final EditorRef editorRef = new EditorRef(this);

    public final void selectFilter(int index) {
        // An index out of range, including -1, leaves the item states and config unchanged but
        // still applies the preset below.
        if (index >= 0 && index < this.filters.size()) {
            this.currentFilterName = ((FilterItem) this.filters.get(index)).details.name;
            int size = this.filters.size();

            for (int i = 0; i < size; i++) {
                FilterItem item = (FilterItem) this.filters.get(i);
                boolean flag;
                if (i == index) {
                    flag = true;
                } else {
                    flag = false;
                }

                item.selected = flag;
                item.selectedState.set(flag);
            }

            // Flash is on for every filter except the first.
            this.isFlashOn.set(index != 0);
            this.getCommonConfig().put("FILTER", ((FilterItem) this.filters.get(index)).filter.key);
        }

        // The preset follows the filter stored in the config, not the index argument, so a write
        // made just above takes effect here.
        switch (FilterUtils.filterFor(this.getCommonConfig().getSelectedFilter()).ordinal()) {
            case 0:
                this.getVintageParams().isNormal = true;
                break;
            case 1:
                ShaderState state = this.getVintageParams();
                state.isNormal = false;
                // These are the fixed shader values for ordinal 1; ordinals 6 and above change no
                // parameters.
                state.desaturation = 0.f;
                state.brightness = 0.4f;
                state.contrast = 1.4f;
                break;
            case 2:
                this.getVintageParams().applyBeautyTouchPreset();
                break;
            case 3:
                this.getVintageParams().applyNumber11Preset();
                break;
            case 4:
                this.getVintageParams().applyHaloPreset();
                break;
            case 5:
                this.getVintageParams().applyNumber7Preset();
        }
    }

    public final void applyAdjustments() {
        this.getVintageParams().borderEnabled = this.getCommonConfig().getBoolean("border");
        this.getVintageParams().vignetteEnabled = this.getCommonConfig().getBoolean("vignette");
        this.getVintageParams().grainEnabled = this.getCommonConfig().getBoolean("grain");
        this.getVintageParams().lightLeakEnabled = this.getCommonConfig().getBoolean("light_leak");
        this.getVintageParams().vibrationEnabled = this.getCommonConfig().getBoolean("vibration");
        this.getVintageParams().screenEnabled = this.getCommonConfig().getBoolean("screen");
        this.getVintageParams().edgeFadeEnabled = this.getCommonConfig().getBoolean("edge_fade");
        // All the effect flags are assigned before updateEffects runs, so it sees one consistent
        // set.
        this.getVintageParams().updateEffects();
    }
}
