/*
 * Runs one of twelve unrelated actions as a single Runnable, picked by the integer `t` given to
 * the constructor, with `u` holding the object that action works on. The actions cover these
 * areas: activity and options-menu refresh, activity recreation, process lifecycle events, refresh
 * and work scheduling, connection refresh, a rating prompt, setting up the settings screen with
 * billing, and logging a billing disconnect. `run()` is the only entry point, and it casts `u` to
 * the type its case expects, so the kind and the object must be paired correctly when the instance
 * is built. Case 10 reuses this class with kind 8 to show the rating dialog after a delay.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import ui.rating.RatingPrompt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionRunnable;
import k9.BillingManager;
import callbacks.ConnectionCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import compat.ActivityRecreator;
import compat.ActivityUtils;
import compat.RecreationCallbacks;
import connection.ConnectionManager;
import app.databinding.SettingsBaseBinding;
import executors.TaskExecutor;
import filter.FilterData;
import app.preview.PagerItemHolder;
import app.preview.PreviewFragment;
import refresh.RefreshState;
import app.settings.MoreFragment;
import app.settings.MoreViewModel;
import app.settings.ProductAdapter;
import app.settings.ProductModel;
import c8.FilterUtils;
import work.WorkController;

import com.google.android.gms.internal.ads.ij0;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class b_2 implements Runnable {
    /**
     * Chooses the branch in `run()`: 0 through 11 have their own cases, and every other value
     * falls through to the billing-disconnect default.
     */
    public final int t;
    /**
     * Target of the chosen case; if its runtime type doesn't match what that case casts to,
     * `run()` throws `ClassCastException`.
     */
    public final Object u;

    public b_2(int kind, Object obj) {
        this.t = kind;
        this.u = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Shared counter: case 11 uses it as the loop index over `FilterData`, and case 10 passes
        // its starting value 0 to `PagerItemHolder`.
        int i = 0;
        switch (this.t) {
            case 0:
                ((ComponentActivity) this.u).invalidateOptionsMenu();
                return;
            case 1:
                l_2.b((l_2) this.u);
                return;
            case 2:
                ((p_2) this.u).b();
                return;
            case 3: {
                Activity activity = (Activity) this.u;
                Object lock = ActivityUtils.lock;
                // A finishing activity is left alone, so nothing is recreated for it.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    // From API 28 the platform `recreate()` is used directly, with no reflection.
                    if (sdk >= 28) {
                        Class threadClass = ActivityRecreator.activityThreadClass;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class threadClass = ActivityRecreator.activityThreadClass;
                        // API 26 and 27 need the reflected relaunch method, while the other
                        // versions below 28 use `activity.recreate()` inside the reflective block.
                        boolean isOreo = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRecreator.requestRelaunchActivityMethod;
                        // The reflective path runs only when its methods were resolved: on 26/27
                        // the relaunch method must be non-null, and on every version at least one
                        // of the two `performStopActivity` methods must be non-null. Otherwise
                        // `recreated` stays false and the plain `recreate()` below runs.
                        if (!(isOreo && relaunchMethod == null
                                || ActivityRecreator.performStopActivity2ParamsMethod == null
                                && ActivityRecreator.performStopActivity3ParamsMethod == null)) {
                            try {
                                // The token and the main-thread object are read through reflected
                                // fields; if either is null, `recreated` stays false and the plain
                                // fallback runs.
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    Object activityThread = ActivityRecreator.mainThreadField.get(activity);
                                    if (activityThread != null) {
                                        Application application = activity.getApplication();
                                        RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                        // The callbacks are registered on the application before
                                        // the relaunch. The second post sits in `finally`, so it
                                        // is queued even if the relaunch throws, and the main
                                        // handler runs the two posted tasks in the order they were
                                        // posted.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreator.mainHandler;
                                        handler.post(new androidx.appcompat.widget.j_2(callbacks, token, 2));
                                        try {
                                            // API 26/27 relaunch through the activity thread, others recreate directly
                                            if (isOreo) {
                                                // Nine arguments in a fixed order (token, null,
                                                // null, 0, false, null, null, false, false). If they
                                                // don't match the reflected signature, `invoke`
                                                // throws, the outer catch swallows the error, and
                                                // the plain `recreate()` runs instead.
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                Boolean no = Boolean.FALSE;
                                                args[4] = no;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = no;
                                                args[8] = no;
                                                relaunchMethod.invoke(activityThread, args);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                        }
                                        // Set only after the relaunch or recreate returned without
                                        // throwing.
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable e) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4:
                ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) this.u;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.newInstance;
                // Throws `NullPointerException` if `u` was null.
                Intrinsics.checkNotNullParameter(processOwner, "this$0");
                // When counter `u` is zero, `v` is set and `ON_PAUSE` is dispatched. `ON_STOP`
                // follows only if counter `t` is also zero and `v` is set, and `w` then records
                // that stop was sent. For example, `u`=0 and `t`=1 dispatches pause only, while
                // `u`=0 and `t`=0 dispatches pause and then stop.
                if (processOwner.u == 0) {
                    processOwner.v = true;
                    processOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processOwner.t == 0 && processOwner.v) {
                    processOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processOwner.w = true;
                }
                return;
            case 5:
                RefreshState refreshState = (RefreshState) this.u;
                // Clearing `pending` and calling the listener both happen while holding the state
                // object's monitor, so other code that synchronizes on the same instance can't
                // interleave with them.
                synchronized (refreshState) {
                    refreshState.pending = false;
                    refreshState.listener.onRefresh();
                }
                return;
            case 6:
                WorkController controller = (WorkController) this.u;
                // `getClass()` here serves as a null check and throws if `u` was null.
                controller.getClass();
                // The controller's work is not done on the current thread; it is handed to the
                // controller's executor wrapped in an `ActionRunnable` of kind 6.
                ActionRunnable action = new ActionRunnable(6, controller);
                ((TaskExecutor) controller.executor).execute(action);
                return;
            case 7:
                ConnectionManager connectionManager = (ConnectionManager) this.u;
                Object connectionLock = ConnectionManager.LOCK;
                connectionManager.refresh(false);
                return;
            case 8:
                ((RatingPrompt) this.u).dialog.show();
                return;
            case 9:
                TextView textView = (TextView) this.u;
                Intrinsics.checkNotNullParameter(textView, "$view");
                textView.setText("");
                return;
            case 10:
                PreviewFragment previewFragment = (PreviewFragment) this.u;
                int position = PreviewFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(previewFragment, "this$0");
                // A fresh prompt is built on each run; its dialog is shown only through the
                // delayed kind-8 task further down.
                RatingPrompt ratingPrompt = new RatingPrompt(previewFragment.requireContext());
                ratingPrompt.callback = new PagerItemHolder(previewFragment, i);
                Context context = ratingPrompt.context;
                // Preferences live in a file named after the package, opened in private mode 0.
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
                // Once `rating_disable` is true, nothing happens: the counter is not touched and
                // no prompt is shown.
                if (!sharedPreferences.getBoolean("rating_disable", false)) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The counter defaults to 1 and is incremented on every run; the prompt is
                    // posted when the value read before the increment is at least 2. First run:
                    // reads 1, stores 2, no prompt. Second run: reads 2, stores 3, shows the
                    // dialog 200 ms later through case 8.
                    int ratingCount = sharedPreferences.getInt("rating_count", 1);
                    edit.putInt("rating_count", ratingCount + 1);
                    edit.apply();
                    if (ratingCount >= 2) {
                        ratingPrompt.handler.postDelayed(new b_2(8, ratingPrompt), 200L);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                MoreFragment moreFragment = (MoreFragment) this.u;
                int defaultPosition = MoreFragment.FLAG_NONE;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                MoreViewModel moreViewModel = moreFragment.moreViewModel;
                // A null view model throws the uninitialized-property exception for
                // `moreViewModel` before anything is loaded.
                if (moreViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
                    throw null;
                }
                // Each toggle defaults to true when its preference key is absent.
                boolean audioRecording = moreViewModel.getCommonConfig().getSharedPreferences().getBoolean("AUDIO_RECORDING", true);
                moreViewModel.audioRecording.set(audioRecording);
                boolean fullImageQuality = moreViewModel.getCommonConfig().getSharedPreferences().getBoolean("FULL_IMAGE_QUALITY", true);
                moreViewModel.fullImageQuality.set(fullImageQuality);
                // Image quality is derived from the full-quality flag: 100 when it is on, 90 when
                // it is off.
                moreViewModel.imageQuality.set(fullImageQuality ? 100 : 90);
                boolean volumeCapture = moreViewModel.getCommonConfig().getSharedPreferences().getBoolean("VOLUME_CAPTURE", true);
                moreViewModel.volumeCapture.set(volumeCapture);
                // `filters` collects product ids: "remove_ads" first, then the purchase key of
                // each `FilterData` whose unlock flag is set, in enum order. Nothing is cleared
                // first, so every run of this case appends to whatever the lists already hold.
                ArrayList filters = moreViewModel.filters;
                filters.add("remove_ads");
                FilterData[] values = FilterData.values();
                int length = values.length;
                while (i < length) {
                    FilterData filterData = values[i];
                    // Only unlocked filters get a `ProductModel` and a purchase key; locked ones
                    // are skipped completely.
                    if (moreViewModel.getCommonConfig().getFlag(FilterUtils.unlockKey(filterData))) {
                        moreViewModel.productModels.add(new ProductModel(filterData));
                        filters.add(FilterUtils.purchaseKey(filterData));
                    }
                    i++;
                }
                ArrayList productModels = moreViewModel.productModels;
                moreViewModel.events.postValue(productModels);
                BillingManager billingManager = new BillingManager(moreFragment.requireActivity());
                MoreViewModel moreViewModel2 = moreFragment.moreViewModel;
                if (moreViewModel2 != null) {
                    // `toList` copies `filters`, so later additions to the view model's list do
                    // not change the billing manager's product ids.
                    billingManager.productIds = CollectionsKt.toList(moreViewModel2.filters);
                    billingManager.queryProducts = true;
                    billingManager.queryPurchases = true;
                    // Product ids and both query flags are set before `connect()`; the fragment
                    // becomes the listener only after `connect()` returns.
                    billingManager.connect();
                    moreFragment.billingManager = billingManager;
                    billingManager.listener = moreFragment;
                    SettingsBaseBinding settingsBaseBinding = (SettingsBaseBinding) moreFragment.binding;
                    // A null binding leaves the layout manager unset without error, but when the
                    // binding is present a null `layoutManager` throws.
                    RecyclerView recyclerView = settingsBaseBinding != null ? settingsBaseBinding.recyclerView : null;
                    if (recyclerView != null) {
                        LinearLayoutManager linearLayoutManager = moreFragment.layoutManager;
                        if (linearLayoutManager != null) {
                            recyclerView.setLayoutManager(linearLayoutManager);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                            throw null;
                        }
                    }
                    ProductAdapter productAdapter = moreFragment.productAdapter;
                    if (productAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
                        throw null;
                    }
                    ij0 listener = moreFragment.billingListener;
                    // The fragment's `billingListener` must be non-null before it is set on the
                    // adapter, otherwise this throws.
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    productAdapter.listener = listener;
                    SettingsBaseBinding settingsBaseBinding2 = (SettingsBaseBinding) moreFragment.binding;
                    RecyclerView recyclerView2 = settingsBaseBinding2 != null ? settingsBaseBinding2.recyclerView : null;
                    // The adapter is attached only when the binding and its `RecyclerView` are
                    // present; without them the case ends quietly.
                    if (recyclerView2 != null) {
                        ProductAdapter productAdapter2 = moreFragment.productAdapter;
                        if (productAdapter2 != null) {
                            recyclerView2.setAdapter(productAdapter2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("productAdapter");
                            throw null;
                        }
                    }
                    return;
                }
                // Reached only when `moreViewModel` reads null at this second access, after
                // passing the first check.
                Intrinsics.throwUninitializedPropertyAccessException("moreViewModel");
                throw null;
            default:
                // `u` must be a `ConnectionCallback` whose manager is a `BillingManager` whose
                // listener is a `MoreFragment`; a mismatch anywhere in that chain throws
                // `ClassCastException`.
                BillingManager connectionOwner = (BillingManager) ((ConnectionCallback) this.u).manager;
                MoreFragment listenerFragment = (MoreFragment) connectionOwner.listener;
                listenerFragment.getClass();
                String simpleName = MoreFragment.class.getSimpleName();
                String concat = "BillingError: ".concat("Billing service: disconnected");
                Intrinsics.checkNotNullParameter(concat, "msg");
                // The message "BillingError: Billing service: disconnected" is logged under the
                // fragment's simple class name only while flag `g` is set; otherwise nothing is
                // logged.
                if (com.bumptech.glide.d_2.g) {
                    Log.e(simpleName, concat);
                    return;
                }
                return;
        }
    }
}
