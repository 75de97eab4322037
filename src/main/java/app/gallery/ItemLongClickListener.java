/*
 * Handles a long press on a gallery item by flipping the shared selection mode of the activity's
 * view model. The holder supplies the adapter position, and the adapter's click listener leads to
 * the activity and its ActivityViewModel.
 */
package app.gallery;

import android.view.View;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaViewHolder holder;

    public ItemLongClickListener(MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    // A long press toggles selection mode and marks the pressed item accordingly.
    @Override
    public final boolean onLongClick(View view) {
        MediaViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        GalleryItemListener listener = holder.adapter.clickListener;
        // With no listener set on the adapter the press is still consumed but changes nothing.
        if (listener != null) {
            int position = holder.getAdapterPosition();
            ActivityViewModel galleryViewModel = listener.activity.galleryViewModel;
            if (galleryViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryViewModel");
                throw null;
            }
            ArrayList items = galleryViewModel.items;
            // A holder being removed has no position (-1), and the press is then ignored.
            if (position >= 0 && position < items.size()) {
                ObservableBoolean selectionEnabled = galleryViewModel.selectionEnabled;
                // Entering selection mode selects the pressed item; leaving it unselects that
                // item, and updateSelectionCount then clears all the others and sets the count to
                // 0.
                selectionEnabled.set(!selectionEnabled.mValue);
                ((MediaItem) items.get(position)).selected.set(selectionEnabled.mValue);
                galleryViewModel.updateSelectionCount();
            }
        }
        // Returning true marks the long press as consumed, so the view does not also treat it as a
        // click.
        return true;
    }
}
