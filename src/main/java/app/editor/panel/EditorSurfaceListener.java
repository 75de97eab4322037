/*
 * When the player view's texture is created, wraps it in a Surface, points the editor view model's
 * MediaPlayer at it and starts playback.
 */
package app.editor.panel;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import film.camera.vintage.rni.feature.editor.EditorActivity;

import player.GlPlayerView;

/**
 * Hands the prepared video player the player view's texture and starts it playing.
 */
public final class EditorSurfaceListener implements GlPlayerView.SurfaceListener {
    public final EditorActivity activity;

    public EditorSurfaceListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSurfaceCreated(SurfaceTexture surfaceTexture) {
        MediaPlayer mediaPlayer = activity.editorViewModel.mediaPlayer;
        // With no player yet, the texture goes unused and nothing plays.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(new Surface(surfaceTexture));
            mediaPlayer.start();
        }
    }
}
