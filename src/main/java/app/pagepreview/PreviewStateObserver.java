/*
 * Handles both LiveData events a preview fragment observes, chosen by kind. Kind 0 gets a Boolean
 * and shows or hides loading; any other kind gets an Integer code. Code 0 navigates back, code 2
 * loads the view model's video uri into the VideoView and attaches a completion listener, and code
 * 3 toggles play and pause; other codes do nothing.
 */
package app.pagepreview;

import android.net.Uri;
import android.widget.VideoView;

import androidx.lifecycle.Observer;

import app.databinding.VideoBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewStateObserver implements Observer {
	public final int kind;
	public final PagePreviewFragment fragment;

	public PreviewStateObserver(PagePreviewFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object obj) {
		int i = kind;
		final PagePreviewFragment this_ = fragment;
		switch (i) {
			case 0: {
				// Unboxing means a null value would throw a NullPointerException here, and
				// likewise for the Integer cast below.
				boolean bl = (Boolean)obj;
				int i4 = PagePreviewFragment.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(this_, "this$0");
				if (bl) {
					this_.showLoading();
				} else if (!bl) {
					this_.hideLoading();
				}
				return;
			}
			default: {
				int n2 = (Integer)obj;
				int i2 = PagePreviewFragment.INITIAL_STATE;
				Intrinsics.checkNotNullParameter(this_, "this$0");
				// For example, a code of 1 or 4 passes none of these tests and falls through
				// without any effect.
				if (n2 != 0) {
					if (n2 != 2) {
						if (n2 == 3) {
							PagePreviewViewModel currentViewModel = (PagePreviewViewModel)this_.pageViewModel;
							if (currentViewModel == null) {
								Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
								throw null;
							}
							// The choice comes from the stored flag, not the VideoView: true
							// pauses, false starts.
							if (currentViewModel.isPlaying.mValue) {
								VideoBaseBinding videoBaseBinding = (VideoBaseBinding)this_.binding;
								if (videoBaseBinding != null) {
									VideoView videoView = videoBaseBinding.videoView;
									if (videoView != null) {
										videoView.pause();
									}
								}
							} else {
								VideoBaseBinding videoBaseBinding = (VideoBaseBinding)this_.binding;
								if (videoBaseBinding != null) {
									VideoView videoView = videoBaseBinding.videoView;
									if (videoView != null) {
										videoView.start();
									}
								}
							}
							PagePreviewViewModel pagePreviewViewModel = (PagePreviewViewModel)this_.pageViewModel;
							if (pagePreviewViewModel == null) {
								Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
								throw null;
							}
							// After toggling, the real VideoView state is read back and stored; a
							// missing binding or VideoView stores false.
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
							pagePreviewViewModel.isPlaying.set(bl2);
						}
					} else {
						// Code 2: the uri is set only when a VideoView exists, but the view model
						// must exist in that case or this throws.
						VideoBaseBinding videoBaseBinding = (VideoBaseBinding)this_.binding;
						if (videoBaseBinding != null) {
							VideoView videoView = videoBaseBinding.videoView;
							if (videoView != null) {
								PagePreviewViewModel pagePreviewViewModel = (PagePreviewViewModel)this_.pageViewModel;
								if (pagePreviewViewModel == null) {
									Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
									throw null;
								}
								videoView.setVideoURI((Uri)pagePreviewViewModel.videoUri.mValue);
							}
						}
						videoBaseBinding = (VideoBaseBinding)this_.binding;
						if (videoBaseBinding != null) {
							VideoView videoView = videoBaseBinding.videoView;
							if (videoView != null) {
								// The completion listener is attached after the uri, so the
								// playing flag is refreshed when this video ends.
								videoView.setOnCompletionListener(new PreviewCompletionObserver(this_));
							}
						}
					}
				} else {
					// Code 0 leaves the preview screen.
					this_.navigateBack();
				}
			}
		}
	}
}
