package app.editor.panel;

/**
 * The type that the photo view's ready-to-play setter takes; nothing is told through it.
 */
public interface OnReadyToPlayListener {
}
