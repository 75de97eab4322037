/*
 * Shows one previewed image or video page. getViewModel builds the view model from the injected
 * factory and stores it in pageViewModel, and setUp must run after it because every step there
 * reads that field. setUp observes the loading and error events through PreviewStateObserver, then
 * after a short delay starts loading the uri and video flag taken from the fragment's bundle. F
 * pauses the video and copies the VideoView's playing state into the view model.
 */
package app.pagepreview;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.VideoView;

import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelProvider;

import app.di.ViewModelFactory;
import app.core.viewmodel.BaseFragment;
import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.SingleLiveEvent;
import app.databinding.VideoBaseBinding;
import app.editor.panel.FilterLoadTask;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handling loading image and video.
 * Providing the way to play video
 */

public final class PagePreviewFragment extends BaseFragment<VideoBaseBinding, PagePreviewViewModel> {
	public static final int INITIAL_STATE;
	public PagePreviewViewModel pageViewModel;
	public ViewModelFactory viewModelFactory;

	static {
		INITIAL_STATE = 0;
	}

	@Override
	public final int getBindingVariable() {
		return 7;
	}

	@Override
	public final int getLayoutId() {
		return film.camera.vintage.rni.R.layout.fragment_page_preview;
	}

	@Override
	public final BaseViewModel getViewModel() {
		ViewModelFactory viewModelFactory = this.viewModelFactory;
		// viewModelFactory has to be assigned before this is called; otherwise it throws instead
		// of creating a view model.
		if (viewModelFactory == null) {
			Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
			throw null;
		}
		// The provider is scoped to this fragment, so repeated calls hand back the same view model
		// instance for this fragment.
		ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
		PagePreviewViewModel pagePreviewViewModel = (PagePreviewViewModel)provider.get(PagePreviewViewModel.class);
		this.pageViewModel = pagePreviewViewModel;
		if (pagePreviewViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
			throw null;
		}
		return pagePreviewViewModel;
	}

	@Override
	public final void setUp() {
		Observer observer;

		PagePreviewViewModel pagePreviewViewModel = (PagePreviewViewModel)this.pageViewModel;
		if (pagePreviewViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
			throw null;
		}
		SingleLiveEvent singleLiveEvent = pagePreviewViewModel.loadingEvent;
		// loadingEvent is only observed when it is non-null, whereas errorEvent is observed
		// without a check.
		if (singleLiveEvent != null) {
			FragmentViewLifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
			// Kind 0 makes the observer treat each value as a Boolean loading flag; kind 1 below
			// makes it treat values as Integer codes.
			observer = new PreviewStateObserver(this, 0);
			singleLiveEvent.observe(lifecycleOwner, observer);
		}
		pagePreviewViewModel = (PagePreviewViewModel)this.pageViewModel;
		if (pagePreviewViewModel == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
			throw null;
		}
		FragmentViewLifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
		PreviewStateObserver previewStateObserver = new PreviewStateObserver(this, 1);
		pagePreviewViewModel.errorEvent.observe(viewLifecycleOwner, previewStateObserver);
		Bundle arguments = this.y;
		// Reads the same keys PreviewPagerAdapter puts in each page's arguments; a missing video
		// flag defaults to false.
		if (arguments != null) {
			Uri uri = (Uri)arguments.getParcelable("extra_uri");
			boolean bl = arguments.getBoolean("extra_video", false);
			PagePreviewViewModel pagePreviewViewModel2 = (PagePreviewViewModel)this.pageViewModel;
			if (pagePreviewViewModel2 != null) {
				// The load runs 100 ms later on a Handler tied to the calling thread's looper,
				// receiving the view model, the video flag and the uri.
				new Handler().postDelayed(new FilterLoadTask(pagePreviewViewModel2, bl, uri), 100L);
			} else {
				Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
				throw null;
			}
		}
	}

	@Override
	public final void F() {
		W = true;
		VideoBaseBinding videoBaseBinding = (VideoBaseBinding)this.binding;
		// With no binding or no VideoView the pause is skipped.
		if (videoBaseBinding != null) {
			VideoView videoView = videoBaseBinding.videoView;
			if (videoView != null) {
				videoView.pause();
			}
		}
		PagePreviewViewModel pagePreviewViewModel = (PagePreviewViewModel)this.pageViewModel;
		// Defaults to false, so a missing binding or VideoView records the page as not playing.
		boolean bl = false;
		if (pagePreviewViewModel != null) {
			VideoBaseBinding videoBaseBinding2 = (VideoBaseBinding)this.binding;
			boolean bl2 = bl;
			if (videoBaseBinding2 != null) {
				VideoView videoView = videoBaseBinding2.videoView;
				bl2 = bl;
				if (videoView != null) {
					bl2 = videoView.isPlaying();
				}
			}
			pagePreviewViewModel.isPlaying.set(bl2);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("pagePreviewViewModel");
		throw null;
	}
}
