/*
 * Routes changes from three seek bars, sbFirst, sbSecond and sbThird, to the film-effect view
 * model of the host activity. Type 0 treats the host as a CameraActivity and uses cameraViewModel.
 * Any other type treats it as an EditorActivity and uses editorViewModel, with otherwise identical
 * handling. Only changes reported with fromUser true are applied. Calls with fromUser false, such
 * as a programmatic setProgress, change nothing, so the activity can set sliders without feeding
 * those values back into the model. Touch start and stop only check that seekBar is non-null.
 */
package app.camera.callbacks;

import android.widget.SeekBar;

import app.core.viewmodel.BaseActivity;
import app.core.viewmodel.VintageEditorViewModel;
import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.editor.EditorActivity;

public final class SliderChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int type;
    public final BaseActivity host;

    public SliderChangeListener(BaseActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int type = this.type;
        BaseActivity host = this.host;
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    // A seek bar with any other id matches no case and is ignored.
                    switch (seekBar.getId()) {
                        case R.id.sbFirst:
                            CameraActivity activity = (CameraActivity)host;
                            // An unset cameraViewModel throws UninitializedPropertyAccessException
                            // instead of dropping the change.
                            VintageEditorViewModel viewModel = activity.cameraViewModel;
                            if (viewModel != null) {
                                // sbFirst and sbSecond pass the raw integer progress on, while
                                // sbThird scales it here.
                                viewModel.adjustIntensity(progress);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                                throw null;
                            }
                        case R.id.sbSecond:
                            activity = (CameraActivity)host;
                            viewModel = activity.cameraViewModel;
                            if (viewModel != null) {
                                viewModel.adjustOpacity(progress);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                                throw null;
                            }
                        case R.id.sbThird:
                            activity = (CameraActivity)host;
                            viewModel = activity.cameraViewModel;
                            if (viewModel != null) {
                                // Progress is divided by 100 to give the contrast factor. For
                                // example, progress 150 gives 1.5 and progress 50 gives 0.5, and
                                // the upper bound follows the seek bar's max.
                                float value = progress / 100.0F;
                                // The value is written to the params first and then published
                                // through contrastChanged, so anything reacting to that change
                                // sees the params already updated.
                                viewModel.getVintageParams().contrast = value;
                                viewModel.contrastChanged.set(value);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                                throw null;
                            }
                    }
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                if (fromUser) {
                    switch (seekBar.getId()) {
                        case R.id.sbFirst:
                            // These are the same three cases as on the camera path, applied to the
                            // editor's view model, and an unset editorViewModel throws in the same
                            // way.
                            EditorActivity activity2 = (EditorActivity)host;
                            VintageEditorViewModel viewModel2 = activity2.editorViewModel;
                            if (viewModel2 != null) {
                                viewModel2.adjustIntensity(progress);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                        case R.id.sbSecond:
                            activity2 = (EditorActivity)host;
                            viewModel2 = activity2.editorViewModel;
                            if (viewModel2 != null) {
                                viewModel2.adjustOpacity(progress);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                        case R.id.sbThird:
                            activity2 = (EditorActivity)host;
                            viewModel2 = activity2.editorViewModel;
                            if (viewModel2 != null) {
                                // Uses the same divide-by-100 scaling as the camera path, so
                                // progress 80 gives a contrast of 0.8.
                                float value2 = progress / 100.0F;
                                viewModel2.getVintageParams().contrast = value2;
                                viewModel2.contrastChanged.set(value2);
                                return;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                    }
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (type) {
            case 0:
                // Only checks that seekBar is non-null. Nothing else happens when a drag starts or
                // ends, on either path.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        }
    }
}
