/*
 * Row holder that binds a ProductModel from its adapter's list into the item binding.
 */
package app.settings;

import app.core.viewmodel.BaseController;

import app.databinding.FilterLabelBinding;
import app.databinding.FilterLabelBindingImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ProductViewHolder extends BaseController implements ProductBindable {
    public final FilterLabelBinding binding;

    public final ProductAdapter adapter;

    public ProductViewHolder(ProductAdapter adapter, FilterLabelBinding binding) {
        super(binding.mRoot);
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void bind(int i) {
        Object obj = adapter.items.get(i);
        // Throws if the list entry at this position is null.
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        ProductModel productViewModel = (ProductModel)obj;
        // Links the model back to the holder that last bound it.
        productViewModel.boundViewHolder = this;
        FilterLabelBinding baseProductBinding = binding;
        FilterLabelBindingImpl bindingImpl = (FilterLabelBindingImpl) baseProductBinding;
        bindingImpl.viewModel = productViewModel;
        // Dirty bit 4 is set under the binding's monitor before the rebind is requested.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(5);
        bindingImpl.requestRebind();

        // Runs the pending bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous model.
        baseProductBinding.executePendingBindings();
    }
}
