/*
 * One purchasable filter row, holding the filter, an observable checked state, an observable price
 * text set by MoreFragment.onProductsFetched, and the holder currently showing it.
 */
package app.settings;

import androidx.databinding.ObservableBoolean;

import filter.FilterData;

public final class ProductModel {
    public final FilterData filter;
    public final ObservableBoolean checked;
    public final androidx.databinding.ObservableField observableProperties;
    /**
     * ProductViewHolder.bind sets this each time the row is bound, so it points at the latest
     * holder.
     */
    public ProductBindable boundViewHolder;

    public ProductModel(FilterData filterData) {
        this.filter = filterData;
        this.checked = new ObservableBoolean();
        this.observableProperties = new androidx.databinding.ObservableField();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductModel)) {
            return false;
        }
        ProductModel productViewModel = (ProductModel) obj;
        // Equality is by filter identity and ignores the checked state and price. hashCode uses
        // the filter's hash, which identical filters share, so the two stay consistent.
        return filter == productViewModel.filter;
    }

    @Override
    public final int hashCode() {
        return filter.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductModel(filter=" + this.filter + ")";
    }
}
