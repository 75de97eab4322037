/*
 * Abstract data binding for a page preview that keeps an overlay image, a preview image, the root
 * layout and a VideoView in final fields, plus a bindable PagePreviewViewModel for VideoBinding to
 * read.
 */
package app.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pagepreview.PagePreviewViewModel;

public abstract class VideoBaseBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final VideoView videoView;

  @Bindable
  public PagePreviewViewModel viewModel;

  /**
   * VideoBinding supplies these views in a fixed order from its mapped array; all four are
   * declared non-null.
   */
  public VideoBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView overlayImage, AppCompatImageView previewImage,
      ConstraintLayout rootLayout, VideoView videoView) {
    // 3 observable slots: 0 isPlaying, 1 isVideo, 2 videoUri, registered by VideoBinding.
    super(_bindingComponent, _root, 3);
    this.overlayImage = overlayImage;
    this.previewImage = previewImage;
    this.rootLayout = rootLayout;
    this.videoView = videoView;
  }
}
