/*
 * Dagger factory that builds a new MoreViewModel on each get() and fills its fields from the four
 * providers.
 */
package app.settings;

import javax.inject.Provider;

import f8.BillingService;

import j9.SchedulerProvider;

import dagger.internal.Factory;

import app.camera.CommonConfig;

import s8.AppWorkHelper;

public final class MoreViewModelFactory implements Factory {
  public final Provider repositoryProvider;
    
  public final Provider preferencesProvider;
    
  public final Provider billingProvider;
    
  public final Provider commonConfigProvider;
  
  public MoreViewModelFactory(Provider repositoryProvider, Provider preferencesProvider, Provider billingProvider, Provider commonConfigProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.billingProvider = billingProvider;
    this.commonConfigProvider = commonConfigProvider;
  }
  
  @Override
  public Object get() {
    MoreViewModel viewModel = new MoreViewModel();
    // The provider names do not match what is cast. repositoryProvider must yield an AppWorkHelper
    // and preferencesProvider a SchedulerProvider, or a ClassCastException is thrown.
    viewModel.appWorkHelper = (AppWorkHelper)this.repositoryProvider.get();
    viewModel.schedulerProvider = (SchedulerProvider)this.preferencesProvider.get();
    BillingService billingService = (BillingService)this.billingProvider.get();
    // Setting commonConfig here is what lets the view model's getCommonConfig return instead of
    // throwing.
    viewModel.commonConfig = (CommonConfig)this.commonConfigProvider.get();
    return viewModel;
  }
}
