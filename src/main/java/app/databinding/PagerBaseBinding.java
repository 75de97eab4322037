/*
 * Abstract data binding for a pager screen that keeps the back, next and menu image views, the
 * root ConstraintLayout and a ViewPager2 in final fields, plus a bindable PreviewViewModel. Its
 * constructor passes zero observable slots to ViewDataBinding, so a subclass tracks no observable
 * fields; PagerBinding supplies the views and handles only clicks and view-model replacement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.preview.PreviewViewModel;

public abstract class PagerBaseBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public PreviewViewModel viewModel;

  public PagerBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView backImage, AppCompatImageView nextImage, AppCompatImageView menuImage,
      ConstraintLayout rootLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, 0);
    this.backImage = backImage;
    this.nextImage = nextImage;
    this.menuImage = menuImage;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }
}
