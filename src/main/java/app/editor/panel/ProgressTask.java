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
        switch (i) {
            case 0:
                editorViewModel.adjustIntensity.send(6);
                return;
            default:
                // The pending flag is cleared before the events are sent, so the progress text is
                // reset to "0%" only once per pending request.
                if (editorViewModel.progressPending) {
                    editorViewModel.progressPending = false;
                    editorViewModel.progressText.f("0%");
                    editorViewModel.adjustIntensity.send(10);
                } else {
                    editorViewModel.adjustIntensity.send(7);
                }

                return;
        }
    }
}
