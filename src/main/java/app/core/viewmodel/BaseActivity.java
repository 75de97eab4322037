/*
 * Base screen for activities. onCreate injects dependencies, creates the parent activity and sets
 * the subclass layout as content. It then binds the subclass view model into that layout and lets
 * setupViews run, and only after that builds a loading dialog. Subclasses supply the layout, the
 * binding variable id, the view model and the view setup through the abstract hooks. The final
 * helpers handle fragment stacking, activity navigation, showing the loading dialog and simple
 * dialogs.
 */
package app.core.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AlertController;
import dagger.android.AndroidInjection;
import injection.DispatchingInjector;
import injection.HasAndroidInjector;
import androidx.appcompat.app.AppCompatActivity;

import film.camera.vintage.rni.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {

    public DispatchingInjector androidInjector;
    public AlertDialog loadingDialog;
    public ViewDataBinding binding;
    /**
     * Layout set as the content view in onCreate and then bound to the view model.
     */
    public abstract int getLayoutId();
    /**
     * Binding variable id that receives the view model returned by createViewModel.
     */
    public abstract int getViewModelId();
    /**
     * Called once per onCreate; the result is only handed to the binding and is not kept in a
     * field here.
     */
    public abstract BaseViewModel createViewModel();
    /**
     * Runs after the binding has executed its pending bindings, so bound views already show view
     * model values.
     */
    public abstract void setupViews();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        initBase(savedInstanceState);
        int layoutId = getLayoutId();
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        setContentView(layoutId);
        binding = DataBindingUtil.b((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0, layoutId);
        getBinding().setVariable(getViewModelId(), createViewModel());
        // Lets LiveData used in binding expressions update the views while this activity is
        // active.
        getBinding().setLifecycleOwner(this);
        getBinding().executePendingBindings();
        setupViews();

        AlertDialog.Builder loadingBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        // Not cancelable, so back presses leave it showing until hideLoading dismisses it.
        loadingBuilder.setCancelable(false);
        loadingBuilder.setView(R.layout.layout_loading);
        loadingDialog = loadingBuilder.create();
        // A second dialog is built the same way but not kept
        AlertDialog.Builder secondBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);
        secondBuilder.setCancelable(false);
        secondBuilder.setView(R.layout.layout_loading);
        secondBuilder.create();
    }

    /**
     * Calls the parent onCreate; the final onCreate reaches it only through here.
     */
    public final void initBase(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Reads the fragment manager's back stack list directly; a null list counts as empty.
        ArrayList backStack = getSupportFragmentManager().mBackStack;
        // With any entries, back pops the top fragment; otherwise the activity finishes with a
        // slide-right exit animation.
        if ((backStack != null ? backStack.size() : 0) > 0) getSupportFragmentManager().popBackStack();
        else {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        List fragments = getSupportFragmentManager().mFragmentStore.getFragments();
        // Runs after the activity's own handling and forwards each result to every non-null
        // fragment held by the fragment manager.
        for (Fragment fragment : (List<Fragment>) fragments) if (fragment != null) fragment.onActivityResult(i, i2, intent);
    }

    /**
     * The class's simple name is the fragment tag, so a second call for a class already present
     * does nothing. The class needs an accessible no-argument constructor. animations needs at
     * least four ids; with fewer, the ArrayIndexOutOfBoundsException is caught and logged by the
     * outer handler.
     */
    public final void addFragment(Class<?> cls, int... animations) {
        String name = cls.getSimpleName();
        try {
            if (getSupportFragmentManager().findFragmentByTag(name) == null) {
                try {
                    Fragment fragment = (Fragment) cls.newInstance();
                    fragment.setArguments(null);
                    BackStackRecord transaction = new BackStackRecord(getSupportFragmentManager());
                    transaction.i(animations[0], animations[1], animations[2], animations[3]);
                    transaction.f(R.id.layoutContainer, fragment, name, 1);
                    transaction.c(name);
                    transaction.e(true);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                } catch (IllegalStateException e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * animations needs at least two ids, enter and exit. overridePendingTransition comes right
     * after startActivity so it applies to this transition. With finish true, the current activity
     * closes behind the new one.
     */
    public final void navigateTo(Class<?> cls, boolean finish, int... animations) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(animations[0], animations[1]);
        if (finish) finish();
    }

    // SHOW & HIDE LOADING
    public final void showLoading() {
        // The isShowing check makes repeated calls harmless; the dialog exists only once onCreate
        // has finished.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    // SHOW & HIDE LOADING
    public final void hideLoading() {
        // Dismisses only a showing dialog, so calling it without a prior showLoading does nothing.
        if (loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    // SHOW CONFIRM DIALOG
    public final void showConfirmDialog(String titleId, String messageId, String positiveButtonTextId, DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ActionDialog);
        builder.setTitle(titleId);
        if ((Object) messageId instanceof Integer) {
            AlertController.AlertParams messageParams = builder.P;
            messageParams.mMessage = messageParams.mContext.getText(((Number) (Object) messageId).intValue());
        } else {
            builder.P.mMessage = messageId;
        }
        AlertController.AlertParams params = builder.P;
        // Only the positive button runs clickListener.
        params.mPositiveButtonText = positiveButtonTextId;
        params.mPositiveButtonListener = clickListener;
        // Cancel uses the platform string and a null listener, so pressing it just dismisses the
        // dialog.
        params.mNegativeButtonText = params.mContext.getText(android.R.string.cancel);
        params.mNegativeButtonListener = null;
        // A back press also dismisses the dialog without calling clickListener.
        builder.setCancelable(true);
        builder.create().show();
    }

    // SHOW MESSAGE DIALOG
    public final void showMessageDialog(String message) {
        // Uses the default theme rather than the confirm dialog's ActionDialog style, and shows no
        // title.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        if ((Object) message instanceof Integer) {
            AlertController.AlertParams messageParams = builder.P;
            messageParams.mMessage = messageParams.mContext.getText(((Number) (Object) message).intValue());
        } else {
            builder.P.mMessage = message;
        }
        AlertController.AlertParams params = builder.P;
        // A single OK button with no listener, so pressing it only dismisses the dialog.
        params.mPositiveButtonText = params.mContext.getText(android.R.string.ok);
        params.mPositiveButtonListener = null;
        builder.setCancelable(true);
        builder.create().show();
    }

    public final ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public final DispatchingInjector androidInjector() {
        return androidInjector;
    }
}
