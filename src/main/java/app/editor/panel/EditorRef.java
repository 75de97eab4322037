package app.editor.panel;

/**
 * Holds a reference back to the view model that creates it.
 */
public final class EditorRef {
    public final EditorViewModel viewModel;

    public EditorRef(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }
}
