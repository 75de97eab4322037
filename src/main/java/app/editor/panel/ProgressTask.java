/*
 * Applies the end of a video export on the main thread. Type 0 posts event 6. Any other type posts
 * 10 if an export was pending, after clearing that flag and resetting the progress text to "0%",
 * and posts 7 otherwise. ExportProgressListener sends 0 on completion and 1 on cancel or failure.
 */
package app.editor.panel;

public final class ProgressTask implements Runnable {
    public final int type;
    public final EditorViewModel viewModel;

    public ProgressTask(EditorViewModel editorViewModel, int i) {
        this.type = i;
        this.viewModel = editorViewModel;
    }

    @Override
    public final void run() {
        int i = this.type;
        EditorViewModel editorViewModel = this.viewModel;
        // Every end of a video export takes the exporting overlay down.
        editorViewModel.isLoading.set(false);
        switch (i) {
            case 0:
                editorViewModel.errorEvent.setValue(6);
                return;
            default:
                if (editorViewModel.progressPending) {
                    editorViewModel.progressPending = false;
                    editorViewModel.progressText.set("0%");
                    editorViewModel.errorEvent.setValue(10);
                } else {
                    editorViewModel.errorEvent.setValue(7);
                }

                return;
        }
    }
}
