/*
 * Abstract data binding for a settings screen that keeps the back button, help text, root layout,
 * a RecyclerView, three SwitchButtons, four text rows and two separator views in final fields,
 * plus a bindable MoreViewModel. The constructor reserves six observable slots in ViewDataBinding,
 * matching slots 0 to 5 that SettingsBinding registers for the events LiveData and five observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.MoreViewModel;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class SettingsBaseBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView helpButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchSound;

  @NonNull
  public final SwitchButton switchVolume;

  @NonNull
  public final SwitchButton switchSecondary;

  @NonNull
  public final AppCompatTextView tvAudioRecording;

  @NonNull
  public final AppCompatTextView tvImageQuality;

  @NonNull
  public final AppCompatTextView tvVolumeCapture;

  @NonNull
  public final AppCompatTextView tvRemoveAds;

  /**
   * The separators come from views found by id, not by binding tag, and SettingsBinding leaves
   * their tags untouched.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final View separatorTwo;

  @Bindable
  public MoreViewModel viewModel;

  /**
   * SettingsBinding passes these in a fixed order taken from its mapped view array; swapping two
   * arguments of the same type would still compile but bind the wrong view.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageView backButton, AppCompatTextView helpButton, ConstraintLayout rootLayout,
      RecyclerView recyclerView, SwitchButton switchSound, SwitchButton switchVolume,
      SwitchButton switchSecondary, AppCompatTextView tvAudioRecording,
      AppCompatTextView tvImageQuality, AppCompatTextView tvVolumeCapture,
      AppCompatTextView tvRemoveAds, View separatorOne, View separatorTwo) {
    super(_bindingComponent, _root, 6);
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.switchSound = switchSound;
    this.switchVolume = switchVolume;
    this.switchSecondary = switchSecondary;
    this.tvAudioRecording = tvAudioRecording;
    this.tvImageQuality = tvImageQuality;
    this.tvVolumeCapture = tvVolumeCapture;
    this.tvRemoveAds = tvRemoveAds;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
  }
}
