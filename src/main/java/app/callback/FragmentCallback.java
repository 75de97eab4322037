package app.callback;

/**
 * What the rating dialog answers to: the screen that opened it.
 */
public interface FragmentCallback {
}
