/*
 * Builds the app's object graph by hand. The constructor makes one of each shared helper and fills
 * the view model factory's map, giving each view model class a provider that hands out those
 * shared instances. b() builds the dispatching injector, whose per-class actions copy the factory,
 * config and injector into a screen's fields. Each action reads the injector field when it runs,
 * so activities receive the same injector that b() stored.
 */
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
    /**
     * One config, built from the application, shared by the view models and the screens.
     */
    public final CommonConfig commonConfig;
    public final AppWorkHelper appWorkHelper = new AppWorkHelper();
    public final SchedulerProvider schedulerProvider = new SchedulerProvider();
    public final DataRepository dataRepository = new DataRepository();
    public final f8.BillingService billingService = new f8.BillingService();
    public final ViewModelFactory viewModelFactory;
    public DispatchingInjector injector;

    public kw(FilterUtils module, Application application) {
        this.commonConfig = new CommonConfig(application);
        // Each provider returns the same field instance on every call, so every view model gets
        // the shared helpers.
        Provider<AppWorkHelper> workHelper = () -> appWorkHelper;
        Provider<SchedulerProvider> schedulers = () -> schedulerProvider;
        Provider<DataRepository> repository = () -> dataRepository;
        Map<Class<?>, Provider<?>> creators = new HashMap<>();
        // Four entries share one factory type and are told apart only by the number passed last.
        // Each key must be the exact class that ViewModelFactory is later asked for.
        creators.put(HomeViewModel.class, new app.gallery.ViewModelFactory(workHelper, schedulers, repository, 3));
        creators.put(app.gallery.ActivityViewModel.class, new app.gallery.ViewModelFactory(workHelper, schedulers, repository, 0));
        creators.put(app.pagepreview.PagePreviewViewModel.class, new app.gallery.ViewModelFactory(workHelper, schedulers, repository, 1));
        creators.put(app.preview.PreviewViewModel.class, new app.gallery.ViewModelFactory(workHelper, schedulers, repository, 2));
        // MoreViewModel's factory gets the billing service and the config instead of the
        // repository.
        creators.put(app.settings.MoreViewModel.class, new app.settings.MoreViewModelFactory(workHelper, schedulers, () -> billingService, () -> commonConfig));
        creators.put(app.editor.panel.EditorViewModel.class, new app.editor.panel.EditorViewModelFactory(workHelper, schedulers, repository, () -> commonConfig, preview.ShaderState::getInstance));
        // FilmViewModel's factory gets the repository provider twice, the shared shader and
        // transform states, and a Handler on the main looper that is made anew on each call.
        creators.put(app.camera.callbacks.FilmViewModel.class, new app.camera.callbacks.FilmViewModelFactory(workHelper, schedulers, repository, () -> commonConfig,
                preview.ShaderState::getInstance, () -> new android.os.Handler(android.os.Looper.getMainLooper()), app.camera.callbacks.TransformState::getInstance, repository));
        // All screens share this one factory, built over the finished map.
        this.viewModelFactory = new ViewModelFactory(creators);
    }

    /** Builds the injector that fills each screen's fields. */
    public DispatchingInjector b() {
        // Each action casts to its key class, so it must only run for an instance of that class.
        Map<Class<?>, Consumer<Object>> injectors = new HashMap<>();
        injectors.put(HomeActivity.class, instance -> {
            HomeActivity activity = (HomeActivity) instance;
            // The injector is read when the action runs, so this is whatever b() last stored.
            activity.androidInjector = injector;
            activity.viewModelFactory = viewModelFactory;
            activity.commonConfig = commonConfig;
        });
        injectors.put(film.camera.vintage.rni.feature.editor.EditorActivity.class, instance -> {
            film.camera.vintage.rni.feature.editor.EditorActivity activity = (film.camera.vintage.rni.feature.editor.EditorActivity) instance;
            activity.androidInjector = injector;
            activity.viewModelFactory = viewModelFactory;
        });
        injectors.put(film.camera.vintage.rni.feature.gallery.GalleryActivity.class, instance -> {
            film.camera.vintage.rni.feature.gallery.GalleryActivity activity = (film.camera.vintage.rni.feature.gallery.GalleryActivity) instance;
            activity.androidInjector = injector;
            activity.viewModelFactory = viewModelFactory;
            activity.commonConfig = commonConfig;
        });
        // Fragments get no androidInjector; BaseFragment reaches the app's injector through the
        // application instead.
        injectors.put(app.preview.PreviewFragment.class, instance -> {
            ((app.preview.PreviewFragment) instance).viewModelFactory = viewModelFactory;
            ((app.preview.PreviewFragment) instance).commonConfig = commonConfig;
        });
        injectors.put(app.pagepreview.PagePreviewFragment.class, instance -> ((app.pagepreview.PagePreviewFragment) instance).viewModelFactory = viewModelFactory);
        injectors.put(app.settings.MoreFragment.class, instance -> {
            app.settings.MoreFragment fragment = (app.settings.MoreFragment) instance;
            fragment.vmFactory = viewModelFactory;
            fragment.commonConfig = commonConfig;
            // Unlike the shared objects, MoreFragment gets a new adapter and layout manager on
            // each injection. The layout manager is built from the fragment's activity at that
            // moment.
            fragment.productAdapter = new app.settings.ProductAdapter();
            fragment.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(fragment.getActivity());
        });
        injectors.put(film.camera.vintage.rni.feature.camera.CameraActivity.class, instance -> {
            film.camera.vintage.rni.feature.camera.CameraActivity activity = (film.camera.vintage.rni.feature.camera.CameraActivity) instance;
            activity.androidInjector = injector;
            activity.viewModelFactory = viewModelFactory;
            activity.commonConfig = commonConfig;
        });
        // Stored before returning so the actions above can hand it to screens; calling b() again
        // replaces it.
        injector = new DispatchingInjector(injectors);
        return injector;
    }
}
