/*
 * Shows one MediaItem in a gallery row and attaches the long-press handler. bind links the item
 * and the holder both ways and pushes the item into the generated binding.
 */
package app.gallery;

import app.core.viewmodel.BaseController;
import app.databinding.GalleryItemBinding;
import app.databinding.VideoItemBindingImpl;

import kotlin.jvm.internal.Intrinsics;

public final class MediaViewHolder extends BaseController implements MediaItemView {
    public final MediaAdapter adapter;
    public final GalleryItemBinding binding;

    public MediaViewHolder(MediaAdapter adapter, GalleryItemBinding galleryItemBindingy) {
        super(galleryItemBindingy.mRoot);
        Intrinsics.checkNotNullExpressionValue(galleryItemBindingy.mRoot, "binding.root");
        this.adapter = adapter;
        this.binding = galleryItemBindingy;
    }

    @Override
    public final void bind(int position) {
        Object model = this.adapter.items.get(position);
        Intrinsics.checkNotNullExpressionValue(model, "list[position]");
        MediaItem item = (MediaItem) model;
        // Back-reference to the holder now showing the item; when a holder is recycled, the
        // earlier item still points at it.
        item.holder = this;
        VideoItemBindingImpl bindingImpl = (VideoItemBindingImpl) this.binding;
        bindingImpl.viewModel = item;
        // The dirty bit is set under the binding's monitor, then property id 5 is notified and a
        // rebind requested.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(5);
        bindingImpl.requestRebind();
        // Applies the pending change right away instead of on the next frame.
        this.binding.executePendingBindings();
        // A new listener replaces the previous one on each bind.
        this.binding.playIconView.setOnLongClickListener(new ItemLongClickListener(this));
    }
}
