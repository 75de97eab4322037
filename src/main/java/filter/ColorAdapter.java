/*
 * Callers fill items and set listener; each new row holder keeps this adapter, and its bind reads
 * items at the row's position. EditorActivity sets the listener to the view model's toggleEffect.
 */
package filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.core.viewmodel.ValueListener;

import film.camera.vintage.rni.R;

import java.util.ArrayList;

/**
 * The effect list: one item_additional_params row per FilterViewModelState; a tap on a row tells
 * the listener its position.
 */
public final class ColorAdapter extends RecyclerView.Adapter<FilterClickHandler> {
    public ValueListener listener;
    /**
     * Untyped, but FilterClickHandler.bind casts every entry to FilterViewModelState, so anything
     * else fails on binding.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public FilterClickHandler onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_additional_params, parent, false);
        return new FilterClickHandler(this, binding);
    }

    @Override
    public void onBindViewHolder(FilterClickHandler holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
