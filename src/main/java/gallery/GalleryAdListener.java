package gallery;

import com.google.android.gms.ads.AdListener;

import app.databinding.MediaListBaseBinding;

import film.camera.vintage.rni.feature.gallery.GalleryActivity;

/**
 * Hears the gallery banner's load: a loaded banner is shown in the banner slot.
 */
public final class GalleryAdListener extends AdListener {
    public final GalleryActivity activity;
    public final int kind;

    public GalleryAdListener(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        MediaListBaseBinding binding = (MediaListBaseBinding) activity.getBinding();
        // Clearing the slot first means a later load does not add a second copy of the banner.
        // Removing adHandle from this slot also lets it be added again.
        binding.layoutBanner.removeAllViews();
        binding.layoutBanner.addView(activity.adHandle);
    }
}
