package app.pagepreview;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.h_2;

import app.core.viewmodel.BaseViewModel;

public final class PagePreviewViewModel extends BaseViewModel {
	/**
	 * Both URI holders start empty; the preview fills one depending on whether the page is a
	 * video.
	 */
	public final h_2 imageUri;
	public final ObservableBoolean isLoading;
	public final ObservableBoolean isPlaying;
	public final h_2 videoUri;

	public PagePreviewViewModel() {
		imageUri = new h_2();
		videoUri = new h_2();
		// Both flags start false: not loading, not playing.
		isLoading = new ObservableBoolean(false);
		isPlaying = new ObservableBoolean(false);
	}
}
