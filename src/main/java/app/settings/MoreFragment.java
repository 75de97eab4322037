/*
 * Settings screen that shows toggles and purchasable filter products and reacts to billing
 * updates. getViewModel obtains the MoreViewModel through vmFactory and stores it. setUp relies on
 * that stored model to connect loading and error events to MoreFragmentCallback and the three
 * switches to the shared MoreToggleListener. As a BillingListener, updatePurchaseState writes
 * completed purchases into CommonConfig, then refreshes ad visibility, product checkmarks and the
 * host activity's filter badges. onProductsFetched fills in product prices.
 */
package app.settings;

import android.os.Handler;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import c8.FilterUtils;

import com.android.billingclient.api.SkuDetails;

import com.google.android.gms.internal.ads.ij0;
import com.kyleduo.switchbutton.SwitchButton;

import app.camera.callbacks.LiveDataObserver;

import app.core.viewmodel.BaseFragment;
import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.SingleLiveEvent;
import app.core.viewmodel.VintageEditorViewModel;

import app.databinding.SettingsBaseBinding;

import androidx.lifecycle.ViewModelProvider;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.editor.EditorActivity;

import filter.FilterData;
import filter.FilterItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k9.BillingListener;
import k9.BillingManager;

import m9.PurchaseRecord;

import app.camera.CommonConfig;

import app.di.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public final class MoreFragment extends BaseFragment<SettingsBaseBinding, MoreViewModel> implements BillingListener {
    public static final int FLAG_NONE = 0;
    /**
     * May stay null. updatePurchaseState then records no purchases, and the callback skips
     * launching a purchase.
     */
    public BillingManager billingManager;
    /**
     * Injected, and read through getCommonConfig, which throws if it was never set.
     */
    public CommonConfig commonConfig;
    public ProductAdapter productAdapter;
    /**
     * Assigned by getViewModel. setUp, both billing callbacks and the toggle listener read it, and
     * most of those throw UninitializedPropertyAccessException if it is still null.
     */
    public MoreViewModel moreViewModel;
    public LinearLayoutManager layoutManager;
    /**
     * Must be injected before getViewModel runs, or that call throws.
     */
    public ViewModelFactory vmFactory;

    public final ij0 billingListener = new ij0(2, this);

    /**
     * One listener instance serves all three switches and tells them apart by view id.
     */
    public final MoreToggleListener toggleListener = new MoreToggleListener(this);

    public MoreFragment() {
    }

    @Override
    public final int getBindingVariable() {
        return 6;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public final BaseViewModel getViewModel() {
        ViewModelFactory viewModelFactory = this.vmFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // ViewModelProvider keeps one MoreViewModel per fragment scope, so repeated calls return
        // the same instance rather than a new one.
        MoreViewModel moreViewModel = (MoreViewModel)new ViewModelProvider(this, viewModelFactory).get(MoreViewModel.class);
        this.moreViewModel = moreViewModel;
        if (moreViewModel != null) {
            return moreViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
        throw null;
    }

    @Override
    public final void setUp() {
        // setUp must run after getViewModel, because the stored model is required here and a
        // missing one throws.
        BaseViewModel moreViewModel = this.moreViewModel;
        if (moreViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
            throw null;
        }
        SingleLiveEvent singleLiveEvent = moreViewModel.loadingEvent;
        // The loading event is optional. When present, kind 0 of MoreFragmentCallback turns its
        // boolean into showing or hiding the loading view.
        if (singleLiveEvent != null) {
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not collect duplicate observers.
            singleLiveEvent.observe(this.getViewLifecycleOwner(), new LiveDataObserver(4, new MoreFragmentCallback(this, 0)));
        }
        final BaseViewModel moreViewModel1 = this.moreViewModel;
        if (moreViewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
            throw null;
        }
        // Error events go to kind 1, which treats the value as an action code: 0 goes back, 2 buys
        // ad removal, 3 shows the rating prompt and 4 opens feedback email.
        moreViewModel1.errorEvent.observe(this.getViewLifecycleOwner(), new LiveDataObserver(4, new MoreFragmentCallback(this, 1)));
        // Each switch is wired only when both the binding and that switch exist. A missing one is
        // skipped without error.
        final SettingsBaseBinding moreViewBinding = (SettingsBaseBinding)this.binding;
        if (moreViewBinding != null) {
            final SwitchButton switchSound = moreViewBinding.switchSound;
            if (switchSound != null) {
                switchSound.setOnCheckedChangeListener(this.toggleListener);
            }
        }
        final SettingsBaseBinding baseViewBinding = (SettingsBaseBinding)this.binding;
        if (baseViewBinding != null) {
            final SwitchButton switchVolume = baseViewBinding.switchVolume;
            if (switchVolume != null) {
                switchVolume.setOnCheckedChangeListener(this.toggleListener);
            }
        }
        final SettingsBaseBinding binding = (SettingsBaseBinding)this.binding;
        if (binding != null) {
            final SwitchButton switchQuality = binding.switchSecondary;
            if (switchQuality != null) {
                switchQuality.setOnCheckedChangeListener(this.toggleListener);
            }
        }
        // Posts a task to the calling thread's looper to run 300 ms after setUp returns.
        new Handler().postDelayed(new androidx.activity.b_2(11, this), 300L);
    }

    public final CommonConfig getCommonConfig() {
        CommonConfig commonConfig = this.commonConfig;
        if (commonConfig != null) {
            return commonConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonConfig");
        throw  null;
    }

    public final void updatePurchaseState(List list) {
        CommonConfig config;
        VintageEditorViewModel viewModel;
        FilterData currentFilter;
        // Nothing runs unless t() returns true. Purchases are recorded first, so the ad, checkmark
        // and badge updates below already see them.
        if (t()) {
            final Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                final PurchaseRecord purchaseRecord = (PurchaseRecord)iterator.next();
                final BillingManager billingManager = this.billingManager;
                // Only records whose purchase state is 3 set their SKU flag to true. The loop
                // never clears a flag, so a purchase seen once stays recorded.
                if (billingManager != null && billingManager.getPurchaseState(purchaseRecord.purchase) == 3) {
                    this.getCommonConfig().putBoolean2(purchaseRecord.sku, true);
                }
            }
            final boolean removeAds = this.getCommonConfig().getSharedPreferences().getBoolean("remove_ads", false);
            final MoreViewModel moreViewModel = this.moreViewModel;
            if (moreViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
                throw null;
            }
            // Ads stay visible unless remove_ads is true. removeAds ^ true negates the flag, so
            // true gives adsVisible false.
            moreViewModel.adsVisible.set(removeAds ^ true);
            final MoreViewModel moreViewModel2 = this.moreViewModel;
            if (moreViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
                throw null;
            }
            final Iterator iterator2 = moreViewModel2.productModels.iterator();
            while (iterator2.hasNext()) {
                final ProductModel next = (ProductModel)iterator2.next();
                final ObservableBoolean checked = next.checked;
                final CommonConfig commonConfig = this.getCommonConfig();
                final FilterData filter = next.filter;
                // A product is checked when the flag under purchaseKey(filter) is set. That
                // matches a purchase only if the key equals the SKU string stored above.
                checked.set(commonConfig.getFlag(FilterUtils.purchaseKey(filter)));
            }
            // Badges are refreshed only when k() returns a CameraActivity or an EditorActivity. A
            // null or other activity ends the update here.
            final FragmentActivity activity = this.k();
            if (activity != null) {
                if (activity instanceof CameraActivity) {
                    final CameraActivity cameraActivity = (CameraActivity)activity;
                    final VintageEditorViewModel cameraViewModel = cameraActivity.cameraViewModel;
                    if (cameraViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    for (final FilterItem filterItem : (ArrayList<FilterItem>) cameraViewModel.filters) {
                        final ObservableBoolean badgeVisible = filterItem.badgeVisible;
                        final VintageEditorViewModel cameraViewModel2 = cameraActivity.cameraViewModel;
                        if (cameraViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        config = cameraViewModel2.getCommonConfig();
                        final FilterData filter = filterItem.filter;
                        Intrinsics.checkNotNullParameter(filter, "filter");
                        // A filter shows its badge only when it is unlocked, not purchased, and
                        // ads are not removed. For example, unlocked true, purchased false and
                        // remove_ads false shows it; recording the purchase earlier in this call
                        // hides it on the same pass.
                        badgeVisible.set(config.getFlag(FilterUtils.unlockKey(filter)) && !config.getFlag(FilterUtils.purchaseKey(filter)) && !config.getFlag("remove_ads"));
                    }
                    final VintageEditorViewModel cameraViewModel3 = cameraActivity.cameraViewModel;
                    if (cameraViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    final CommonConfig currentConfig = cameraViewModel3.getCommonConfig();
                    viewModel = cameraActivity.cameraViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                        throw null;
                    }
                    // The currently selected filter follows the same badge rule, but the result is
                    // stored on the view model rather than on a filter item.
                    currentFilter = FilterUtils.filterFor(viewModel.getCommonConfig().getFilter());
                    cameraViewModel3.currentFilterBadge = (currentConfig.getFlag(FilterUtils.unlockKey(currentFilter)) && !currentConfig.getFlag(FilterUtils.purchaseKey(currentFilter)) && !currentConfig.getFlag("remove_ads"));
                    return;
                }
                // Performs the same refresh as the camera branch, applied to the editor's view
                // model.
                if (activity instanceof EditorActivity) {
                    final EditorActivity editorActivity = (EditorActivity)activity;
                    final VintageEditorViewModel editorViewModel = editorActivity.editorViewModel;
                    if (editorViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                        throw null;
                    }
                    for (final FilterItem filterItem2 : (ArrayList<FilterItem>) editorViewModel.filters) {
                        final ObservableBoolean badgeVisible2 = filterItem2.badgeVisible;
                        final VintageEditorViewModel editorViewModel2 = editorActivity.editorViewModel;
                        if (editorViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                            throw null;
                        }
                        config = editorViewModel2.getCommonConfig();
                        final FilterData filter2 = filterItem2.filter;
                        Intrinsics.checkNotNullParameter(filter2, "filter");
                        badgeVisible2.set(config.getFlag(FilterUtils.unlockKey(filter2)) && !config.getFlag(FilterUtils.purchaseKey(filter2)) && !config.getFlag("remove_ads"));
                    }
                    final VintageEditorViewModel editorViewModel3 = editorActivity.editorViewModel;
                    if (editorViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                        throw null;
                    }
                    final CommonConfig currentConfig2 = editorViewModel3.getCommonConfig();
                    viewModel = editorActivity.editorViewModel;
                    if (viewModel != null) {
                        currentFilter = FilterUtils.filterFor(viewModel.getCommonConfig().getFilter());
                        editorViewModel3.currentFilterBadge = (currentConfig2.getFlag(FilterUtils.unlockKey(currentFilter)) && !currentConfig2.getFlag(FilterUtils.purchaseKey(currentFilter)) && !currentConfig2.getFlag("remove_ads"));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                    throw null;
                }
            }
        }
    }

    /** Shows each product row's price once the store lists it. */
    @Override
    public final void onProductsFetched(List products) {
        // Uses the same t() guard as updatePurchaseState.
        if (!t()) return;
        for (Object item : products) {
            SkuDetails details = (SkuDetails) item;
            for (Object model : moreViewModel.productModels) {
                ProductModel product = (ProductModel) model;
                // Each product whose purchaseKey equals a fetched SKU gets that price text.
                // Unmatched products keep their old value, and if two details share a SKU the
                // later one wins.
                if (FilterUtils.purchaseKey(product.filter).equals(details.getSku())) product.observableProperties.set(details.getPrice());
            }
        }
    }
}
