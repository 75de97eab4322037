/* Stand-in for androidx.fragment.app.Fragment on top of the platform fragment: a lifecycle
 * owner and view model store owner. Members the app calls only under their obfuscated names:
 * k() getActivity, p(int) getString, R(Intent) startActivity,
 * S(...) startIntentSenderForResult (sent through the activity), t() isAdded, the overridable F() onPause and
 * B() onDestroyView, and the fields y (mArguments) and W (mCalled). */
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment extends android.app.Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private final Lifecycle lifecycle = new Lifecycle(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private FragmentViewLifecycleOwner viewLifecycleOwner;
    public Bundle y;
    public boolean W;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        y = args;
    }

    public FragmentActivity k() {
        return (FragmentActivity) getActivity();
    }

    public FragmentActivity requireActivity() {
        if (getActivity() == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return k();
    }

    public Context requireContext() {
        if (getContext() == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return getContext();
    }

    /** The view's lifecycle owner; made with the view, at the fragment's own state. */
    public FragmentViewLifecycleOwner getViewLifecycleOwner() {
        // This is made on demand even when there is no view, whereas the library throws
        // IllegalStateException when getView() is null.
        if (viewLifecycleOwner == null) {
            viewLifecycleOwner = new FragmentViewLifecycleOwner();
            viewLifecycleOwner.lifecycle.setCurrentState(lifecycle.getCurrentState());
        }
        return viewLifecycleOwner;
    }

    public final String p(int resId) {
        return getString(resId);
    }

    public final void R(Intent intent) {
        startActivity(intent);
    }

    public final void S(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
                        int extraFlags, Bundle options) {
        // The library throws IllegalStateException for a fragment that is not attached; here
        // getActivity() is null, so a NullPointerException results.
        try {
            // Sent through the activity, whose onActivityResult hands the result to its fragments.
            getActivity().startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } catch (IntentSender.SendIntentException e) {
            throw new IllegalStateException(e);
        }
    }

    public final boolean t() {
        return isAdded();
    }

    public void F() {
        W = true;
    }

    public void B() {
        W = true;
    }

    private void moveView(Lifecycle.State state) {
        if (viewLifecycleOwner != null) viewLifecycleOwner.lifecycle.setCurrentState(state);
    }

    @Override
    public void onDestroyView() {
        moveView(Lifecycle.State.DESTROYED);
        viewLifecycleOwner = null;
        B();
        super.onDestroyView();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        moveView(Lifecycle.State.STARTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        moveView(Lifecycle.State.RESUMED);
    }

    @Override
    public void onPause() {
        moveView(Lifecycle.State.STARTED);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        F();
        super.onPause();
    }

    @Override
    public void onStop() {
        moveView(Lifecycle.State.CREATED);
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        // This is cleared on every destroy, whereas the library keeps view models across a
        // configuration change.
        viewModelStore.clear();
        super.onDestroy();
    }
}
