package app.editor.panel;

import android.content.DialogInterface;

import film.camera.vintage.rni.feature.editor.EditorActivity;

/**
 * The editor's dialog answers; kind 1 confirms cancelling the video export: the composer stops, and
 * its cancel report then cleans up (command 10).
 */
public final class EditorActionCallback implements DialogInterface.OnClickListener {
    public final EditorActivity activity;
    public final int kind;

    public EditorActionCallback(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditorViewModel viewModel = activity.editorViewModel;
        if (kind == 1 && viewModel.transcoder != null) {
            viewModel.progressPending = true;
            viewModel.transcoder.cancel();
        }
    }
}
