/*
 * Deferred work for a CameraActivity, with the task selected by type when it runs. Type 1 copies
 * the view model's showGrid value onto the drawing view in the activity's binding. Every other
 * type reloads media through cameraViewModel, using the activity's ContentResolver. On every path
 * cameraViewModel must already be set, or the run throws UninitializedPropertyAccessException.
 */
package app.camera.callbacks;

import android.content.ContentResolver;

import film.camera.vintage.rni.feature.camera.CameraActivity;
import app.databinding.CameraEditorBaseBinding;

public final class CameraRunnable implements Runnable {
    public final int type;
    public final CameraActivity activity;

    public CameraRunnable(CameraActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int type = this.type;
        CameraActivity activity = this.activity;
        switch (type) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                FilmViewModel viewModel = activity.cameraViewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // A ContentResolver is fetched from the activity on each run and handed to the
                // view model, rather than kept in this object.
                ContentResolver contentResolver = activity.getContentResolver();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                viewModel.loadMedia(contentResolver);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The cast assumes that the activity's binding is a CameraEditorBaseBinding. Any
                // other binding type throws ClassCastException.
                CameraEditorBaseBinding binding = (CameraEditorBaseBinding) activity.getBinding();
                // This reuses the viewModel variable declared under case 0, and this assignment is
                // what gives it a value on this path.
                viewModel = activity.cameraViewModel;
                if (viewModel != null) {
                    // The grid flag is read when the task runs, not when it was created, so the
                    // view takes whatever value the view model holds at that moment.
                    boolean showGrid = viewModel.showGrid.get();
                    binding.drawingView.setShowGrid(showGrid);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                viewModel = activity.cameraViewModel;
                if (viewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                    throw null;
                }
                // contentResolver likewise reuses the declaration from case 0 and is assigned
                // afresh here.
                contentResolver = activity.getContentResolver();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
                viewModel.loadMedia(contentResolver);
                return;
        }
    }
}
