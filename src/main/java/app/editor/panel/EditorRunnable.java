package app.editor.panel;

import app.camera.callbacks.NavigationCallback;

import film.camera.vintage.rni.feature.editor.EditorActivity;

/**
 * The editor's delayed steps: kind 0 asks the photo view to read its next frame back for the
 * photo export; kind 1 goes on to the gallery after a save, as a dismissed interstitial does.
 */
public final class EditorRunnable implements Runnable {
    public final EditorActivity activity;
    public final int kind;

    public EditorRunnable(EditorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the gallery path.
        if (kind == 0) {
            activity.imageRenderView.setExport(true);
        } else {
            // Takes the same step as a dismissed full-screen ad, so both routes end in one place.
            new NavigationCallback(activity, 1).onAdDismissedFullScreenContent();
        }
    }
}
