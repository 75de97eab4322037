/*
 * A Dagger factory that builds a new FilmViewModel on each get() and fills its fields from the
 * injected providers. Providers are matched to fields by position, not by name. The second
 * constructor argument, kept as cameraProvider, supplies the SchedulerProvider, and audioProvider
 * supplies the CommonConfig. settingsProvider and repositoryProvider are asked for a value, but it
 * is not kept. Every view model returned has its handler set, which its recording clock needs.
 */
package app.camera.callbacks;

import android.os.Handler;

import j9.SchedulerProvider;

import dagger.internal.Factory;

import preview.ShaderState;

import javax.inject.Provider;

import app.camera.CommonConfig;

import s8.AppWorkHelper;

public final class FilmViewModelFactory implements Factory {
    public final Provider filterProvider;
    public final Provider cameraProvider;
    public final Provider settingsProvider;
    public final Provider audioProvider;
    public final Provider effectProvider;
    public final Provider handlerProvider;
    public final Provider recorderProvider;
    public final Provider repositoryProvider;


    public FilmViewModelFactory(
            Provider filterProvider,
            Provider filmViewModelProvider,
            Provider settingsProvider,
            Provider audioProvider,
            Provider effectProvider,
            Provider handlerProvider,
            Provider recorderProvider,
            Provider repositoryProvider) {
        this.filterProvider = filterProvider;
        this.cameraProvider = filmViewModelProvider;
        this.settingsProvider = settingsProvider;
        this.audioProvider = audioProvider;
        this.effectProvider = effectProvider;
        this.handlerProvider = handlerProvider;
        this.recorderProvider = recorderProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        // A fresh instance is made on every call; nothing is cached.
        FilmViewModel viewModel = new FilmViewModel();
        viewModel.appWorkHelper = (AppWorkHelper) this.filterProvider.get();
        viewModel.schedulerProvider = (SchedulerProvider) this.cameraProvider.get();
        this.settingsProvider.get();
        viewModel.commonConfig = (CommonConfig) this.audioProvider.get();
        viewModel.vintageParams = (ShaderState) this.effectProvider.get();
        viewModel.handler = (Handler) this.handlerProvider.get();
        viewModel.recorder = (TransformState) this.recorderProvider.get();
        this.repositoryProvider.get();
        return viewModel;
    }
}
