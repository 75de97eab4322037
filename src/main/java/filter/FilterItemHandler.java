package filter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FilterItemBinding;

/**
 * Holds one item_filter row and binds the filter item at its position to it.
 */
public final class FilterItemHandler extends RecyclerView.ViewHolder implements FilterItemField {
    public final ToneAdapter adapter;
    public final FilterItemBinding binding;

    public FilterItemHandler(ToneAdapter adapter, FilterItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public void bind(int position) {
        FilterItem item = (FilterItem) adapter.items.get(position);
        // Each bind points the item back at this holder. An item bound to this holder earlier
        // keeps its old callback.
        item.callback = this;
        // Variable 5 is the row's item.
        binding.setVariable(5, item);
        // The row is updated now, so a recycled row never shows the previous item for a frame.
        binding.executePendingBindings();
    }
}
