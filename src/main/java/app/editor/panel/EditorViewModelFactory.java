/*
 * Builds EditorViewModel instances for dependency injection from five providers. Each get call
 * creates a new instance and fills its helper, scheduler provider, config and shader state from
 * four of the providers. The fifth provider is resolved and then discarded.
 */
package app.editor.panel;

import app.camera.CommonConfig;

import dagger.internal.Factory;

import j9.SchedulerProvider;

import javax.inject.Provider;

import preview.ShaderState;

import s8.AppWorkHelper;

public final class EditorViewModelFactory implements Factory {
    public final Provider repoProvider;
    public final Provider mediaProvider;
    public final Provider analyticsProvider;
    public final Provider prefsProvider;
    public final Provider pipelineProvider;

    public EditorViewModelFactory(
        Provider repoProvider,
        Provider mediaProvider,
        Provider analyticsProvider,
        Provider prefsProvider,
        Provider pipelineProvider
    ) {
        this.repoProvider = repoProvider;
        this.mediaProvider = mediaProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
        this.pipelineProvider = pipelineProvider;
    }

    @Override
    public final Object get() {
        // Fields are assigned after construction, so EditorViewModel's constructor and field
        // initializers cannot use them.
        final EditorViewModel ref = new EditorViewModel();
        ref.appWorkHelper = ((AppWorkHelper)this.repoProvider.get());
        ref.schedulerProvider = (SchedulerProvider)this.mediaProvider.get();
        // Resolved but not kept
        this.analyticsProvider.get();
        ref.commonConfig = (CommonConfig)this.prefsProvider.get();
        ref.vintageParams = (ShaderState)this.pipelineProvider.get();
        return ref;
    }
}
