/*
 * RecyclerView adapter that shows the product rows in items. It creates a ProductViewHolder for
 * each row view and lets each holder bind itself by position.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.core.viewmodel.BaseController;
import app.core.viewmodel.ValueListener;

import app.databinding.FilterLabelBinding;

import film.camera.vintage.rni.R;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class ProductAdapter extends RecyclerView.Adapter {
  public ValueListener listener;
  
  /**
   * Rows are read directly from this list, and RecyclerView only sees changes after the adapter is
   * notified.
   */
  public final ArrayList items = new ArrayList();
  
  @Override
  public int getItemCount() {
    return this.items.size();
  }
  
  /**
   * The cast relies on every holder coming from onCreateViewHolder, which only creates
   * ProductViewHolder.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((BaseController)holder).bind(position);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    FilterLabelBinding binding;
    // Inflates item_product without attaching it to the parent, because RecyclerView attaches row
    // views itself.
    binding = (FilterLabelBinding)DataBindingUtil.bind(inflater.inflate(R.layout.item_product, parent, false), R.layout.item_product);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
    return new ProductViewHolder(this, binding);
  }
}
