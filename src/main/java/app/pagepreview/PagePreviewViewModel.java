/*
 * Holds the observable state of one preview page: the image and video uris, and flags for whether
 * the page is a video and whether it is playing. The fragment, PreviewStateObserver and
 * PreviewCompletionObserver read and set these fields directly.
 */
package app.pagepreview;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.core.viewmodel.BaseViewModel;

public final class PagePreviewViewModel extends BaseViewModel {
	public final ObservableField imageUri;
	public final ObservableBoolean isVideo;
	public final ObservableBoolean isPlaying;
	public final ObservableField videoUri;

	public PagePreviewViewModel() {
		// Both uri fields start empty until a value is set.
		imageUri = new ObservableField();
		videoUri = new ObservableField();
		// Both flags start false: not a video, not playing.
		isVideo = new ObservableBoolean(false);
		isPlaying = new ObservableBoolean(false);
	}

	public final ObservableBoolean isVideo() {
		return isVideo;
	}

	public final ObservableBoolean isPlaying() {
		return isPlaying;
	}

	public final ObservableField getImageUri() {
		return imageUri;
	}
}
