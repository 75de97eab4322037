/*
 * Handles checked changes of the settings switches. The button's view id picks which MoreViewModel
 * observable to update and which CommonConfig key stores the new state. Ids outside the three
 * cases are ignored.
 */
package app.settings;

import android.widget.CompoundButton;

import film.camera.vintage.rni.R;

import kotlin.jvm.internal.Intrinsics;

public final class MoreToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MoreFragment moreFragment;

    public MoreToggleListener(MoreFragment fragment) {
        moreFragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int flagNone = MoreFragment.FLAG_NONE;
        MoreFragment fragment = moreFragment;
        // moreViewModel must already be set by getViewModel, since each branch throws if it is
        // null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        switch (compoundButton.getId()) {
            case R.id.toggleAudioRecording:
                MoreViewModel viewModel = fragment.moreViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
                    throw null;
                }
                viewModel.audioRecording.set(checked);
                // Persisting under AUDIO_RECORDING keeps the choice in CommonConfig, not only in
                // this view model's observable.
                viewModel.getCommonConfig().putBoolean2("AUDIO_RECORDING", checked);
                return;
            case R.id.toggleImageQuality:
                MoreViewModel viewModel2 = fragment.moreViewModel;
                if (viewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
                    throw null;
                }
                viewModel2.fullImageQuality.set(checked);
                viewModel2.getCommonConfig().putBoolean2("FULL_IMAGE_QUALITY", checked);
                // Quality follows the switch: checked gives 100 and unchecked gives 90. This
                // matches MoreViewModel's defaults, where both start at full quality.
                viewModel2.imageQuality.set(checked ? 100 : 90);
                return;
            case R.id.toggleVolumeCapture:
                MoreViewModel viewModel3 = fragment.moreViewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
                    throw null;
                }
                viewModel3.volumeCapture.set(checked);
                viewModel3.getCommonConfig().putBoolean2("VOLUME_CAPTURE", checked);
                return;
            default:
                return;
        }
    }
}
