package app.editor.panel;

import composer.VideoComposer;

/**
 * The video composer's start body: composes on the executor it is given to.
 */
public final class VideoComposeTask implements Runnable {
    public final VideoComposer composer;

    public VideoComposeTask(VideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public final void run() {
        // Runs the whole composition on whichever thread runs this task.
        composer.compose();
    }
}
