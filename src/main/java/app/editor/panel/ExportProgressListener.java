package app.editor.panel;

import android.os.Handler;
import android.os.Looper;

import composer.VideoComposer;

/**
 * Holds a reference back to the view model that creates it.
 */
public final class ExportProgressListener implements VideoComposer.Listener {
    public final EditorViewModel viewModel;

    public ExportProgressListener(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    /** Shows the export's progress as a whole percentage in the exporting overlay. */
    @Override
    public final void onProgress(double progress) {
        // Truncated, not rounded: 0.456 shows "45%" and 0.999 shows "99%".
        viewModel.progressText.set((int) (progress * 100) + "%");
    }

    /** The end of an export is handled on the main thread: finished (6), failed (7) or cancelled (10). */
    @Override
    public final void onCompleted() {
        // Posted to the main looper so the result can touch views and observables whatever thread
        // the composer calls from.
        new Handler(Looper.getMainLooper()).post(new ProgressTask(viewModel, 0));
    }

    @Override
    public final void onCanceled() {
        new Handler(Looper.getMainLooper()).post(new ProgressTask(viewModel, 1));
    }

    @Override
    public final void onFailed(Exception exception) {
        // A failure posts the same task kind as a cancel.
        new Handler(Looper.getMainLooper()).post(new ProgressTask(viewModel, 1));
    }
}
