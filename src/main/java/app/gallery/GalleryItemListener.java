/*
 * Holds the gallery activity so long-press handling can reach its view model.
 */
package app.gallery;

import film.camera.vintage.rni.feature.gallery.GalleryActivity;

public final class GalleryItemListener {
    public final GalleryActivity activity;

    public GalleryItemListener(GalleryActivity activity) {
        this.activity = activity;
    }
}
