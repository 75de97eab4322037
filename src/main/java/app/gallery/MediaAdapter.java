/*
 * Supplies gallery rows to a RecyclerView from its own items list. Each row is inflated from the
 * item_media layout, wrapped in a MediaViewHolder and bound by position through
 * BaseController.bind.
 */
package app.gallery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.viewmodel.BaseController;
import app.databinding.GalleryItemBinding;

import film.camera.vintage.rni.R;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class MediaAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();
    /**
     * Read by the long-press handler; it may be null, and long presses then change nothing.
     */
    public GalleryItemListener clickListener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates MediaViewHolder instances.
        BaseController baseController = (BaseController) viewHolder;
        baseController.bind(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int bindMode = GalleryItemBinding.DEFAULT_VALUE;
        // attachToRoot is false because RecyclerView attaches the row view itself.
        GalleryItemBinding binding = (GalleryItemBinding) DataBindingUtil.bind(layoutInflater.inflate(R.layout.item_media, parent, false), R.layout.item_media);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new MediaViewHolder(this, binding);
    }
}
