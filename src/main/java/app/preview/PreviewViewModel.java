/*
 * Holds the media item the preview screen acts on; PreviewFragment sets it, and deleting and
 * sharing read it.
 */
package app.preview;

import app.core.viewmodel.BaseViewModel;

import app.gallery.MediaItem;

public final class PreviewViewModel extends BaseViewModel {
    public MediaItem selectedItem;
}
