/*
 * Works like ColorAdapter, but the rows are item_filter bindings and items holds FilterItem
 * entries, which FilterItemHandler.bind casts. EditorActivity sets the listener to the view
 * model's selectFilter.
 */
package filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.viewmodel.ValueListener;
import app.databinding.FilterItemBinding;

import film.camera.vintage.rni.R;

import java.util.ArrayList;

/**
 * The filter list: one item_filter row per FilterItem; a tap on a row tells the listener its
 * position.
 */
public final class ToneAdapter extends RecyclerView.Adapter<FilterItemHandler> {
    public ValueListener listener;
    /**
     * Untyped; any entry that is not a FilterItem fails on binding.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public FilterItemHandler onCreateViewHolder(ViewGroup parent, int viewType) {
        FilterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter, parent, false);
        return new FilterItemHandler(this, binding);
    }

    @Override
    public void onBindViewHolder(FilterItemHandler holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
