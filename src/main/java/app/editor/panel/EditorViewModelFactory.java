package app.editor.panel;

import config.CommonConfig;

import di.InstanceFactory;

import media.MediaHelper;

import provider.InstanceProvider;

import render.ShaderState;

import work.AppWorkHelper;

public final class EditorViewModelFactory implements InstanceFactory {
    public final InstanceProvider repoProvider;
    public final InstanceProvider mediaProvider;
    public final InstanceProvider analyticsProvider;
    public final InstanceProvider prefsProvider;
    public final InstanceProvider pipelineProvider;

    public EditorViewModelFactory(
        InstanceProvider repoProvider,
        InstanceProvider mediaProvider,
        InstanceProvider analyticsProvider,
        InstanceProvider prefsProvider,
        InstanceProvider pipelineProvider
    ) {
        this.repoProvider = repoProvider;
        this.mediaProvider = mediaProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
        this.pipelineProvider = pipelineProvider;
    }

    @Override
    public final Object get() {
        // The fields are filled directly after construction, so the view model must not read them
        // in its constructor.
        final EditorViewModel ref = new EditorViewModel();
        ref.appWorkHelper = ((AppWorkHelper)this.repoProvider.get());
        ref.mediaHelper = (MediaHelper)this.mediaProvider.get();
        // Resolved but not kept
        this.analyticsProvider.get();
        ref.commonConfig = (CommonConfig)this.prefsProvider.get();
        ref.vintageParams = (ShaderState)this.pipelineProvider.get();
        return ref;
    }
}
