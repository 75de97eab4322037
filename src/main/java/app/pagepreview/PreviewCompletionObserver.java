package app.pagepreview;

import android.media.MediaPlayer;
import android.widget.VideoView;

import app.databinding.VideoBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the preview video reaches its end and copies the VideoView's current playing state
 * into the fragment's view model, so the play/pause toggle in PreviewStateObserver reads an
 * up-to-date flag. PreviewStateObserver attaches it after loading a video uri.
 */
public final class PreviewCompletionObserver implements MediaPlayer.OnCompletionListener {
	public final app.pagepreview.PagePreviewFragment fragment;

	public PreviewCompletionObserver(app.pagepreview.PagePreviewFragment pagePreviewFragment) {
		fragment = pagePreviewFragment;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		int i = app.pagepreview.PagePreviewFragment.INITIAL_STATE;
		final app.pagepreview.PagePreviewFragment this_ = fragment;
		Intrinsics.checkNotNullParameter(this_, "this$0");
		app.pagepreview.PagePreviewViewModel viewModel = (app.pagepreview.PagePreviewViewModel)this_.pageViewModel;
		// Throws if the fragment's view model has not been created yet.
		if (viewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
			throw null;
		}
		// Stays false when the binding or VideoView is missing, so the page is then recorded as
		// not playing.
		boolean bl = false;
		VideoBaseBinding videoBaseBinding = (VideoBaseBinding)this_.binding;
		boolean bl2 = bl;
		if (videoBaseBinding != null) {
			VideoView videoView = videoBaseBinding.videoView;
			bl2 = bl;
			if (videoView != null) {
				bl2 = videoView.isPlaying();
			}
		}
		viewModel.isPlaying.set(bl2);
	}
}
