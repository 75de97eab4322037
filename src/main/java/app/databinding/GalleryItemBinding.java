/*
 * Abstract view holder for a gallery cell. It holds two image views, a text view, a plain view and
 * the MediaItem shown, and VideoItemBindingImpl fills these views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.gallery.MediaItem;

public abstract class GalleryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final AppCompatImageView durationView;
    public final AppCompatImageView thumbnailView;

    public final View playIconView;
    public final AppCompatTextView labelView;
    public MediaItem viewModel;

    public GalleryItemBinding(Object object, View view, AppCompatImageView thumbnail, AppCompatImageView play, AppCompatTextView duration, View selection) {
        // Reserves three observable slots for the subclass, which uses them as slots 0, 1 and 2.
        super(object, view, 3);
        // Fields are filled by argument position: play goes into durationView, duration into
        // labelView and selection into playIconView.
        this.thumbnailView = thumbnail;
        this.durationView = play;
        this.labelView = duration;
        this.playIconView = selection;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
