/*
 * Abstract data binding holding a FrameLayout container, a title text view and a bindable
 * FilterViewModelState. Its constructor reserves one observable slot in ViewDataBinding for a
 * subclass to register, and a static block fixes DEFAULT_VALUE at 0.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import filter.FilterViewModelState;

public abstract class FrameBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  public FilterViewModelState viewModel;

  public FrameBaseBinding(Object _bindingComponent, View _root,
      FrameLayout frameContainer, AppCompatTextView titleText) {
    super(_bindingComponent, _root, 1);
    this.frameContainer = frameContainer;
    this.titleText = titleText;
  }
}
