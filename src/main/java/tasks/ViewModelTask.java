package tasks;

import app.camera.callbacks.FilmViewModel;

/**
 * Work on the camera's view model; kind 2 takes down the message that the screen shows for a
 * moment.
 */
public final class ViewModelTask implements Runnable {
    public final int kind;
    public final FilmViewModel viewModel;

    public ViewModelTask(int kind, FilmViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // Null hides the message; run does this whatever the kind.
        viewModel.statusText.set(null);
    }
}
