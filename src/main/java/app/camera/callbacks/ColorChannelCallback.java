/*
 * Pushes stored colour values into a screen's manual filter whenever an ObservableField holding a
 * FilterMode changes. Mode 0 casts the target to CameraActivity and reads cameraViewModel, any
 * other mode casts it to EditorActivity and reads editorViewModel, and both apply the same mapping
 * from mode to values. RED, GREEN and BLUE send their channel's shadow and highs values with 0 as
 * the third argument, while GREY sends desaturation, brightness and contrast. Any other sender
 * type or field value leaves the filter as it is.
 */
package app.camera.callbacks;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.core.viewmodel.BaseActivity;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.editor.EditorActivity;
import filter.FilterMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is tied to one screen; its mode must match the target's real class, or the cast in
 * onPropertyChanged throws ClassCastException.
 */
public final class ColorChannelCallback extends Observable.OnPropertyChangedCallback {
    /**
     * Typed as the shared base so either screen fits; each branch narrows it with a cast before
     * use.
     */
    public final BaseActivity target;
    public final int mode;

    public ColorChannelCallback(BaseActivity editorActivity, int mode) {
        super();
        this.mode = mode;
        this.target = editorActivity;
    }

    // mode 0 targets the camera screen, any other mode the editor screen
    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        // The field value is compared with these constants by reference, so only these exact
        // instances match.
        FilterMode blue = FilterMode.BLUE;
        FilterMode red = FilterMode.RED;
        FilterMode green = FilterMode.GREEN;
        FilterMode grey = FilterMode.GREY;
        int mode = this.mode;
        BaseActivity target = this.target;
        switch (mode) {
            case 0:
                // A null sender throws here before any field is read.
                Intrinsics.checkNotNullParameter(sender, "sender");
                // propertyId is not consulted: whatever property changed, the field's current
                // value decides the outcome, and a sender that is not an ObservableField is
                // ignored.
                if (sender instanceof ObservableField) {
                    Object value = ((ObservableField<?>) sender).get();
                    // Checks run in the order red, green, blue, grey, and at most one branch
                    // applies.
                    if (value == red) {
                        CameraActivity cameraActivity = (CameraActivity) target;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // Worked example: with redShadow 0.2 and redHighs 0.8 the call below
                        // becomes setManualFilterValues(activity, 0.2, 0.8, 0.0).
                        float f = cameraActivity.cameraViewModel.getVintageParams().redShadow;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // The third slot is 0.0 for every colour channel; only GREY passes a
                        // stored value there.
                        CameraActivity.setManualFilterValues(cameraActivity, f, cameraActivity.cameraViewModel.getVintageParams().redHighs, 0.0f);
                    } else if (value == green) {
                        CameraActivity cameraActivity = (CameraActivity) target;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // Green follows the red pattern, sending greenShadow and greenHighs.
                        float f = cameraActivity.cameraViewModel.getVintageParams().greenShadow;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        CameraActivity.setManualFilterValues(cameraActivity, f, cameraActivity.cameraViewModel.getVintageParams().greenHighs, 0.0f);
                    } else if (value == blue) {
                        CameraActivity cameraActivity = (CameraActivity) target;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // Blue follows the same pattern, sending blueShadow and blueHighs.
                        float f = cameraActivity.cameraViewModel.getVintageParams().blueShadow;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        CameraActivity.setManualFilterValues(cameraActivity, f, cameraActivity.cameraViewModel.getVintageParams().blueHighs, 0.0f);
                    } else if (value == grey) {
                        // GREY passes three stored values instead of a channel pair, in the order
                        // desaturation, brightness, contrast.
                        CameraActivity cameraActivity = (CameraActivity) target;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        float f = cameraActivity.cameraViewModel.getVintageParams().desaturation;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        float f2 = cameraActivity.cameraViewModel.getVintageParams().brightness;
                        if (cameraActivity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        CameraActivity.setManualFilterValues(cameraActivity, f, f2, cameraActivity.cameraViewModel.getVintageParams().contrast);
                    }
                }
                // A null value or one matching none of the four constants reaches here with
                // nothing changed.
                break;
            default:
                // The editor branch mirrors mode 0 value for value, differing only in the cast and
                // in reading editorViewModel.
                Intrinsics.checkNotNullParameter(sender, "sender");
                if (sender instanceof ObservableField) {
                    Object value = ((ObservableField<?>) sender).get();
                    if (value == red) {
                        // Throws ClassCastException if this instance was built with a
                        // CameraActivity but a non-zero mode.
                        EditorActivity editorActivity = (EditorActivity) target;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        float f = editorActivity.editorViewModel.getVintageParams().redShadow;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        // As on the camera screen, a colour channel sends its shadow and highs
                        // with 0.0 as the third argument.
                        EditorActivity.setManualFilterValues(editorActivity, f, editorActivity.editorViewModel.getVintageParams().redHighs, 0.0f);
                    } else if (value == green) {
                        EditorActivity editorActivity = (EditorActivity) target;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        float f = editorActivity.editorViewModel.getVintageParams().greenShadow;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        EditorActivity.setManualFilterValues(editorActivity, f, editorActivity.editorViewModel.getVintageParams().greenHighs, 0.0f);
                    } else if (value == blue) {
                        EditorActivity editorActivity = (EditorActivity) target;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        float f = editorActivity.editorViewModel.getVintageParams().blueShadow;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        EditorActivity.setManualFilterValues(editorActivity, f, editorActivity.editorViewModel.getVintageParams().blueHighs, 0.0f);
                    } else if (value == grey) {
                        // GREY again sends desaturation, brightness and contrast, each read afresh
                        // from the editor view model.
                        EditorActivity editorActivity = (EditorActivity) target;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        float f = editorActivity.editorViewModel.getVintageParams().desaturation;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        float f2 = editorActivity.editorViewModel.getVintageParams().brightness;
                        if (editorActivity.editorViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        EditorActivity.setManualFilterValues(editorActivity, f, f2, editorActivity.editorViewModel.getVintageParams().contrast);
                    }
                }
                // Unmatched values and non-ObservableField senders end here without touching the
                // editor's filter.
                break;
        }
    }
}
