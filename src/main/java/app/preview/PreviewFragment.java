/*
 * Shows the gallery's media in a swipeable ViewPager2 and wires user actions to deleting and
 * sharing. getViewModel obtains a fragment-scoped PreviewViewModel and an activity-scoped
 * ActivityViewModel from the injected factory. setUp then observes the preview view model's events
 * through PreviewEventHandler, fills the pager from the activity view model's items at its current
 * position, and copies the item at that position into PreviewViewModel.selectedItem. Deletion runs
 * through showDeleteDialog and ActionClickListener, and onActivityResult reopens the dialog once
 * write access is granted under request code 1002. The page change callback is added in setUp and
 * removed in B.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.camera.callbacks.LiveDataObserver;
import app.camera.CommonConfig;
import app.core.viewmodel.BaseFragment;
import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.SingleLiveEvent;
import app.databinding.PagerBaseBinding;
import app.di.ViewModelFactory;
import app.gallery.ActivityViewModel;
import app.gallery.MediaItem;
import app.pagepreview.PreviewPagerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;


import java.util.ArrayList;
import java.util.List;

public final class PreviewFragment extends BaseFragment<PagerBaseBinding, PreviewViewModel> {
    public static final int DEFAULT_POSITION = 0;

    /**
     * A single instance per fragment, so the removal in B acts on the same object that setUp
     * added.
     */
    public final PreviewPageChangeCallback pageChangeCallback = new PreviewPageChangeCallback(this);

    /**
     * Must be assigned before getViewModel runs; otherwise getViewModel throws
     * UninitializedPropertyAccessException.
     */
    public ViewModelFactory viewModelFactory;
    public CommonConfig commonConfig;

    /**
     * Assigned in getViewModel; the null checks on it throw if setUp or a dialog press runs before
     * that.
     */
    public PreviewViewModel previewViewModel;
    /**
     * Shared with other screens of the same activity. It stays null if k() returned null in
     * getViewModel, and then the pager is not filled and selectedItem is left unchanged.
     */
    public ActivityViewModel activityViewModel;

    @Override
    public final void B() {
        // Runs the base implementation before detaching pageChangeCallback, the counterpart of the
        // registration in setUp.
        super.B();
        PagerBaseBinding binding = (PagerBaseBinding) this.binding;
        ViewPager2 vpt = binding == null ? null : binding.viewPager;
        if (vpt == null) {
            return;
        }
        // Unregister the page change callback
        ((List) vpt.v.b).remove(this.pageChangeCallback);
    }

    @Override
    public final int getBindingVariable() {
        return 10;
    }

    @Override
    public final int getLayoutId() {
        return film.camera.vintage.rni.R.layout.fragment_preview;
    }

    @Override
    public final BaseViewModel getViewModel() {
        ViewModelFactory vmf = this.viewModelFactory;
        if (vmf == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // Scoped to this fragment, so each preview screen keeps its own selectedItem.
        this.previewViewModel = (PreviewViewModel) new ViewModelProvider(this, vmf).get(PreviewViewModel.class);

        FragmentActivity activity = k();
        if (activity != null) {
            ViewModelFactory vmf2 = this.viewModelFactory;
            if (vmf2 != null) {
                // Scoped to the activity, so the item list and current position are the same ones
                // other screens of that activity use.
                this.activityViewModel = (ActivityViewModel) new ViewModelProvider(activity, vmf2).get(ActivityViewModel.class);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
                throw null;
            }
        }
        PreviewViewModel previewViewModel = this.previewViewModel;
        if (previewViewModel != null) {
            return previewViewModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewViewModel");
        throw null;
    }

    @Override
    public final void setUp() {
        // Relies on getViewModel having run first; every previewViewModel check here throws
        // otherwise.
        BaseViewModel baseViewModel = this.previewViewModel;
        if (baseViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewViewModel");
            throw null;
        }
        SingleLiveEvent loadingEvent = baseViewModel.loadingEvent;
        if (loadingEvent != null) {
            FragmentViewLifecycleOwner loadingOwner = getViewLifecycleOwner();
            PreviewEventHandler loadingHandler = new PreviewEventHandler(this, 0);
            loadingEvent.observe(loadingOwner, new LiveDataObserver(3, loadingHandler));
        }
        BaseViewModel previewViewModel2 = this.previewViewModel;
        if (previewViewModel2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewViewModel");
            throw null;
        }
        FragmentViewLifecycleOwner actionOwner = getViewLifecycleOwner();
        PreviewEventHandler actionHandler = new PreviewEventHandler(this, 1);
        LiveDataObserver actionObserver = new LiveDataObserver(3, actionHandler);
        // errorEvent carries the numeric actions (0 back, 2 delete, 3 share) that
        // PreviewEventHandler kind 1 handles.
        previewViewModel2.errorEvent.observe(actionOwner, actionObserver);

        // The pager is filled only when both the activity view model and k() are available.
        if (this.activityViewModel != null) {
            FragmentActivity activity = k();
            if (activity != null) {
                ActivityViewModel activityViewModel = this.activityViewModel;
                if (activityViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                    throw null;
                }
                ArrayList items = activityViewModel.items;
                PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(activity, items);

                PagerBaseBinding binding = (PagerBaseBinding) this.binding;
                ViewPager2 vpt = binding == null ? null : binding.viewPager;
                if (vpt != null) {
                    // Register the page change callback
                    ((List) vpt.v.b).add(this.pageChangeCallback);
                }

                PagerBaseBinding binding2 = (PagerBaseBinding) this.binding;
                ViewPager2 vpt2 = binding2 == null ? null : binding2.viewPager;
                if (vpt2 != null) {
                    vpt2.setAdapter(pagerAdapter);
                }
                PagerBaseBinding binding3 = (PagerBaseBinding) this.binding;
                ViewPager2 vpt3 = binding3 == null ? null : binding3.viewPager;
                if (vpt3 != null) {
                    ActivityViewModel activityViewModel2 = this.activityViewModel;
                    if (activityViewModel2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                        throw null;
                    }
                    // Example: a currentPosition of 4 opens the pager on the fifth entry of items.
                    int position = activityViewModel2.currentPosition;
                    // Changing the page during a fake drag is refused with IllegalStateException.
                    if (vpt3.mFakeDragger.mScrollEventAdapter.mFakeDragging) {
                        throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
                    }
                    vpt3.b(position, false);
                }
            }
        }

        ActivityViewModel activityViewModel3 = this.activityViewModel;
        if (activityViewModel3 != null) {
            PreviewViewModel previewViewModel3 = this.previewViewModel;
            if (previewViewModel3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewViewModel");
                throw null;
            }
            int position = activityViewModel3.currentPosition;
            // Out-of-range positions clear the selection instead of throwing. With 3 items, a
            // position of 3 or -1 leaves selectedItem null, so the Delete button and the share
            // action then do nothing.
            if (position < 0 || position >= activityViewModel3.items.size()) {
                previewViewModel3.selectedItem = null;
            } else {
                previewViewModel3.selectedItem = (MediaItem) activityViewModel3.items.get(position);
            }
        }
        CommonConfig commonConfig = this.commonConfig;
        if (commonConfig == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("commonConfig");
            throw null;
        }
        // When the rating_disable flag is set, the delayed task below is never scheduled.
        if (commonConfig.getFlag("rating_disable")) {
            return;
        }
        // new Handler() binds to the calling thread's looper, so the task runs on that thread
        // about 500 ms later.
        new Handler().postDelayed(new androidx.activity.b_2(10, this), 500L);
    }

    /**
     * Each call builds a fresh dialog whose Delete button runs ActionClickListener kind 0 against
     * this fragment. Cancel has no listener and only dismisses, and being cancelable lets the back
     * key close the dialog too.
     */
    public final void showDeleteDialog() {
        FragmentActivity activity = requireActivity();
        String stringResourceWrapper = p(film.camera.vintage.rni.R.string.title_confirm);
        String message = p(film.camera.vintage.rni.R.string.message_delete_item);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_delete_item)");
        String deleteLabel = p(film.camera.vintage.rni.R.string.action_delete);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteLabel, "getString(R.string.action_delete)");
        ActionClickListener listener = new ActionClickListener(0, this);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(stringResourceWrapper);
        if ((Object) message instanceof Integer) {
            builder.P.mMessage = builder.P.mContext.getText(((Number) (Object) message).intValue());
        } else {
            builder.P.mMessage = message;
        }
        builder.P.mPositiveButtonText = deleteLabel;
        builder.P.mPositiveButtonListener = listener;
        builder.P.mNegativeButtonText = builder.P.mContext.getText(android.R.string.cancel);
        builder.P.mNegativeButtonListener = null;
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1002, the code ActionClickListener uses for the write-access prompt,
        // is handled here; other codes reach only the base implementation.
        if (requestCode == 1002) {
            if (resultCode == Activity.RESULT_OK) {
                // Approval does not retry the delete directly; the confirmation dialog appears
                // again and the user presses Delete once more.
                showDeleteDialog();
                return;
            }
            // Any other result, including a cancelled system prompt, shows a short
            // permission-denied toast.
            Context context = requireContext();
            String message = p(film.camera.vintage.rni.R.string.message_permission_denied);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_permission_denied)");
            if ((Object) message instanceof Integer) {
                message = context.getString(((Number) (Object) message).intValue());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "it.getString(message)");
            }
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
