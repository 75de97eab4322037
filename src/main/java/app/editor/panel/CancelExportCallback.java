package app.editor.panel;

import android.content.DialogInterface;

import film.camera.vintage.rni.feature.editor.EditorActivity;

/**
 * Confirms cancelling the video export: the composer stops, and its cancel report then cleans up
 * (command 10).
 */
public final class CancelExportCallback implements DialogInterface.OnClickListener {
    public final EditorActivity activity;

    public CancelExportCallback(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditorViewModel viewModel = activity.editorViewModel;
        // With no export running, confirming does nothing.
        if (viewModel.transcoder != null) {
            // Set before cancel is called, so it is already true whenever the composer reports the
            // cancel.
            viewModel.progressPending = true;
            viewModel.transcoder.cancel();
        }
    }
}
