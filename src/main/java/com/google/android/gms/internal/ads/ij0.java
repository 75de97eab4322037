package com.google.android.gms.internal.ads;

import app.core.viewmodel.ValueListener;
import app.settings.MoreFragment;
import app.settings.ProductModel;

import c8.FilterUtils;

/**
 * The settings product list's row listener: a tap on a row starts the purchase of its filter.
 */
public final class ij0 implements ValueListener {
    public final int kind;
    public final Object target;

    public ij0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValue(int position) {
        MoreFragment fragment = (MoreFragment) target;
        // The position indexes the product models, so this list must match the rows the adapter
        // shows.
        ProductModel product = (ProductModel) fragment.moreViewModel.productModels.get(position);
        // The product id is the filter's purchase key, the same key the camera checks when it
        // decides whether a decade is locked.
        fragment.billingManager.launchPurchase(fragment.k(), FilterUtils.purchaseKey(product.filter));
    }
}
