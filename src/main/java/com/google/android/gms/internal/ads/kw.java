package com.google.android.gms.internal.ads;

import android.app.Application;

import app.camera.CommonConfig;
import app.di.ViewModelFactory;
import app.home.HomeViewModel;

import data.DataRepository;

import film.camera.vintage.rni.feature.home.HomeActivity;

import filter.FilterUtils;

import injection.DispatchingInjector;

import j9.SchedulerProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Provider;

import s8.AppWorkHelper;

/**
 * The app's injector component, written by hand: it makes the shared objects once and fills the
 * injected fields of each screen when the screen asks for them.
 */
public final class kw {
    public final FilterUtils module;
    public final Application application;
    public final CommonConfig commonConfig;
    public final AppWorkHelper appWorkHelper = new AppWorkHelper();
    public final SchedulerProvider schedulerProvider = new SchedulerProvider();
    public final DataRepository dataRepository = new DataRepository();
    public final ViewModelFactory viewModelFactory;
    public DispatchingInjector injector;

    public kw(FilterUtils module, Application application) {
        this.module = module;
        this.application = application;
        this.commonConfig = new CommonConfig(application);
        Provider<AppWorkHelper> workHelper = () -> appWorkHelper;
        Provider<SchedulerProvider> schedulers = () -> schedulerProvider;
        Provider<DataRepository> repository = () -> dataRepository;
        Map<Class<?>, Provider<?>> creators = new HashMap<>();
        creators.put(HomeViewModel.class, new app.gallery.ViewModelFactory(workHelper, schedulers, repository, 3));
        this.viewModelFactory = new ViewModelFactory(creators);
    }

    /** Builds the injector that fills each screen's fields. */
    public DispatchingInjector b() {
        Map<Class<?>, Consumer<Object>> injectors = new HashMap<>();
        injectors.put(HomeActivity.class, instance -> {
            HomeActivity activity = (HomeActivity) instance;
            activity.navigator = injector;
            activity.viewModelFactory = viewModelFactory;
            activity.commonConfig = commonConfig;
        });
        injector = new DispatchingInjector(injectors);
        return injector;
    }
}
