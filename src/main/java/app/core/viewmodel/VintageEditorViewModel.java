/*
 * Holds the vintage editor screen's state as bindable fields and turns control events into shader
 * parameters. A color button first picks a FilterMode. Each slider callback then scales its int to
 * a float, writes it into the vintageParams field chosen by that mode and also publishes it
 * through an observable. Effect toggles flip an item's selected flag and save the new state
 * through commonConfig.
 */
package app.core.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import preview.ShaderState;

import film.camera.vintage.rni.R;

import filter.FilterMode;

import java.util.ArrayList;

import app.camera.CommonConfig;

public class VintageEditorViewModel extends BaseViewModel {

    public CommonConfig commonConfig;
    public ShaderState vintageParams;
    public boolean isBusy;
    public final ObservableBoolean isPhotoMode = new ObservableBoolean(false);
    public final ObservableBoolean isVideoMode = new ObservableBoolean(false);
    public final ObservableBoolean isFlashOn = new ObservableBoolean(false);
    public final MutableLiveData toastEvent = new MutableLiveData();
    public final MutableLiveData dismissEvent = new MutableLiveData();

    /**
     * Untyped lists; flipEffect expects each entry of effects to be a FilterViewModelState.
     */
    public final ArrayList filters = new ArrayList<>();
    public final ArrayList effects = new ArrayList<>();
    /** Whether the chosen filter is locked: shooting or saving with it opens the upgrade page. */
    public boolean currentFilterBadge;
    public String currentFilterName;

    public final ObservableBoolean isGridVisible = new ObservableBoolean(false);
    public final ObservableBoolean isSoundOn = new ObservableBoolean(false);

    /**
     * Starts on the red button while selectedColor starts null, so slider moves change no shader
     * value until onColorSelected runs.
     */
    public final ObservableInt selectedColorId = new ObservableInt(R.id.btnRed);
    public final ObservableField selectedColor = new ObservableField();
    public final ObservableBoolean isSelectionEnabled = new ObservableBoolean(true);

    /**
     * Last scaled slider values; they are set even when no color mode is selected.
     */
    public final ObservableField intensityChanged = new ObservableField();
    public final ObservableField opacityChanged = new ObservableField();
    public final ObservableField contrastChanged = new ObservableField();

    /**
     * The id is stored for any view, but selectedColor changes only for the four known buttons;
     * any other id keeps the previous mode.
     */
    public final void onColorSelected(final View view) {
        selectedColorId.set(view.getId());
        switch (view.getId()) {
            case R.id.btnBlue:
                selectedColor.set(FilterMode.BLUE);
                break;
            case R.id.btnGreen:
                selectedColor.set(FilterMode.GREEN);
                break;
            case R.id.btnGrey:
                selectedColor.set(FilterMode.GREY);
                break;
            case R.id.btnRed:
                selectedColor.set(FilterMode.RED);
                break;
        }

        // Only the grey button turns selection off; every other id turns it on.
        isSelectionEnabled.set(view.getId() != R.id.btnGrey);
    }

    /**
     * Scales by 100, so 75 becomes 0.75, and writes the selected channel's shadow value, or
     * desaturation for ordinal 2. With no mode chosen the params stay unchanged, but
     * intensityChanged is still set.
     */
    public final void adjustIntensity(int i) {
        final float floatValue = i / 100F;
        FilterMode mode = (FilterMode) selectedColor.get();
        if (mode != null) {
            // cases follow the declaration order of FilterMode
            switch (mode.ordinal()) {
                case 0:
                    getVintageParams().redShadow = floatValue;
                    break;
                case 1:
                    getVintageParams().blueShadow = floatValue;
                    break;
                case 2:
                    getVintageParams().desaturation = floatValue;
                    break;
                case 3:
                    getVintageParams().greenShadow = floatValue;
                    break;
            }
        }

        intensityChanged.set(floatValue);
    }

    /**
     * Uses the same scaling as adjustIntensity, so 40 becomes 0.4, and writes the channel's highs
     * value, or brightness for ordinal 2.
     */
    public final void adjustOpacity(int i) {
        final float floatValue = i / 100F;
        FilterMode mode = (FilterMode) selectedColor.get();
        if (mode != null) {
            // cases follow the declaration order of FilterMode
            switch (mode.ordinal()) {
                case 0:
                    getVintageParams().redHighs = floatValue;
                    break;
                case 1:
                    getVintageParams().blueHighs = floatValue;
                    break;
                case 2:
                    getVintageParams().brightness = floatValue;
                    break;
                case 3:
                    getVintageParams().greenHighs = floatValue;
                    break;
            }
        }

        opacityChanged.set(floatValue);
    }

    /** Switches the effect at the given index on or off and stores the new state. */
    public final void flipEffect(int index) {
        // index must lie within effects and the entry must be a FilterViewModelState; otherwise
        // get or the cast throws.
        filter.FilterViewModelState effect = (filter.FilterViewModelState) this.effects.get(index);
        effect.selected.set(!effect.selected.get());
        // Reads selected after the flip, so the stored value is the new state, keyed by the result
        // of passing the effect title to a2_2.i.
        getCommonConfig().putBoolean2(com.google.android.gms.internal.measurement.a2_2.i(effect.title), effect.selected.get());
    }

    public final CommonConfig getCommonConfig() {
        return this.commonConfig;
    }

    public final ShaderState getVintageParams() {
        return this.vintageParams;
    }
}
