/*
 * Holds the settings screen state as observables for data binding, plus the product rows and
 * filters. The toggles and image quality start at full values, true and 100, until
 * MoreToggleListener changes them. MoreViewModelFactory injects commonConfig after construction.
 */
package app.settings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.core.viewmodel.BaseViewModel;

import app.camera.CommonConfig;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MoreViewModel extends BaseViewModel {
  public final ObservableBoolean audioRecording;
  
  public final ObservableBoolean fullImageQuality;
  
  public final ObservableBoolean volumeCapture;
    
  public final ObservableInt imageQuality;
    
  /**
   * Starts empty. MoreFragment's updatePurchaseState and onProductsFetched only update rows
   * already in it.
   */
  public final ArrayList productModels;

  public final MutableLiveData events;
    
  public final ArrayList filters;
   
  /**
   * Stays true until MoreFragment.updatePurchaseState finds remove_ads set.
   */
  public final ObservableBoolean adsVisible;
  
  /**
   * Set by MoreViewModelFactory after construction; getCommonConfig throws while it is still null.
   */
  public CommonConfig commonConfig;
  
  public final CommonConfig getCommonConfig() {
    CommonConfig commonConfig = this.commonConfig;
    if (commonConfig != null)
      return commonConfig; 
    Intrinsics.throwUninitializedPropertyAccessException("commonConfig");
    throw  null;
  }
  
  public MoreViewModel() {
    this.audioRecording = new ObservableBoolean(true);
    this.fullImageQuality = new ObservableBoolean(true);
    this.volumeCapture = new ObservableBoolean(true);
    this.adsVisible = new ObservableBoolean(true);
    this.imageQuality = new ObservableInt(100);
    this.productModels = new ArrayList();
    this.events = new MutableLiveData();
    this.filters = new ArrayList();
  }

  public final MutableLiveData getEvents() {
    return events;
  }

  public final ObservableBoolean getAudioRecording() {
    return audioRecording;
  }

  public final ObservableBoolean getFullImageQuality() {
    return fullImageQuality;
  }

  public final ObservableInt getImageQuality() {
    return imageQuality;
  }

  public final ObservableBoolean getVolumeCapture() {
    return volumeCapture;
  }

  public final ObservableBoolean getAdsVisible() {
    return adsVisible;
  }
}
