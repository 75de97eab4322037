package app.camera.callbacks;

import android.os.Handler;

import camera.CameraSource;

import dagger.internal.Factory;

import effects.EffectAssets;
import effects.EffectSettings;

import javax.inject.Provider;

import preferences.AppPreferences;

import settings.FilmSettingsRepository;

import storage.FilterStore;

/**
 * Builds a FilmViewModel by pulling each dependency from its provider in a fixed order.
 */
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
        // The parameter named filmViewModelProvider is stored as cameraProvider and supplies the
        // CameraSource.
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
        FilmViewModel viewModel = new FilmViewModel();
        viewModel.filterStore = (FilterStore) this.filterProvider.get();
        viewModel.cameraSource = (CameraSource) this.cameraProvider.get();
        // The preferences and assets are fetched but never assigned, so those providers are only
        // invoked.
        AppPreferences preferences = (AppPreferences) this.settingsProvider.get();
        // The settings repository comes from audioProvider, not settingsProvider.
        viewModel.settingsRepository = (FilmSettingsRepository) this.audioProvider.get();
        viewModel.effectSettings = (EffectSettings) this.effectProvider.get();
        viewModel.handler = (Handler) this.handlerProvider.get();
        viewModel.recorder = (TransformState) this.recorderProvider.get();
        EffectAssets assets = (EffectAssets) this.repositoryProvider.get();
        return viewModel;
    }
}
