package filter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one item_additional_params row and binds the effect at its position to it.
 */
public final class FilterClickHandler extends RecyclerView.ViewHolder implements FilterCallback {
    public final ColorAdapter adapter;
    public final ViewDataBinding binding;

    public FilterClickHandler(ColorAdapter adapter, ViewDataBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public void bind(int position) {
        FilterViewModelState effect = (FilterViewModelState) adapter.items.get(position);
        // Each bind points the effect back at this holder. An effect bound to this holder earlier
        // keeps its old callback.
        effect.callback = this;
        // Variable 5 is the row's effect.
        binding.setVariable(5, effect);
        // The row is updated now, so a recycled row never shows the previous effect for a frame.
        binding.executePendingBindings();
    }
}
