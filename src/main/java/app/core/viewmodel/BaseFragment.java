package app.core.viewmodel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import injection.HasAndroidInjector;

/**
 * Base for screens shown as fragments: injects the fragment's fields, binds its layout to its
 * view model and hands loading and back navigation to the hosting screen.
 */
public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    /**
     * Null until onCreateView runs, and replaced each time the fragment makes a new view.
     */
    public B binding;
    public abstract int getBindingVariable();
    public abstract int getLayoutId();
    public abstract BaseViewModel getViewModel();
    public abstract void setUp();

    @Override
    public void onAttach(Context context) {
        // The app's injector fills the injected fields before anything reads them.
        ((HasAndroidInjector) context.getApplicationContext()).androidInjector().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model goes into the layout's variable before setUp, so setUp can read it.
        binding.setVariable(getBindingVariable(), getViewModel());
        // Uses the view's lifecycle, not the fragment's, so live-data updates stop when the view
        // is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Applies the bindings at once, so the views hold their values before setUp runs.
        binding.executePendingBindings();
        setUp();
    }

    /**
     * The hosting activity must be a BaseActivity, or this cast throws.
     */
    public final void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public final void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    /** Leaves this screen the way the back key does. */
    public final void navigateBack() {
        getActivity().onBackPressed();
    }
}
