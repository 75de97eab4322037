package lambdas;

import android.net.Uri;

import app.camera.callbacks.FilmViewModel;

import io.reactivex.functions.Consumer;

/**
 * Receives a result for the camera's view model; kind 1 is the newest item of the album (or
 * Uri.EMPTY when it is empty), which the thumbnail shows and a tap on it opens.
 */
public final class ViewModelCallback implements Consumer<Uri> {
    public final int kind;
    public final FilmViewModel viewModel;

    public ViewModelCallback(int kind, FilmViewModel viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Uri uri) {
        // Uri.EMPTY stands for an empty album, so hasImages is false then.
        viewModel.hasImages = !Uri.EMPTY.equals(uri);
        // All three take the same uri, so a tap opens what the thumbnail shows.
        viewModel.selectedUri = uri;
        viewModel.thumbnailUri = uri;
        viewModel.thumbnail.set(uri);
    }
}
