/*
 * Runs one of nine small callbacks as a Runnable, picked by `t`, with the int `u` as an index or
 * code and the two object slots `v` and `w`. The constructors fill `v` and `w` differently, so a
 * caller must use the constructor that puts the owner and the payload where its case reads them:
 * `run()` treats `v` as the owner and `w` as the payload. The list constructors always select case
 * 5, which invokes emoji callbacks. The other cases deliver an activity result, report an
 * intent-sender failure, notify a state observer, answer a permission request, report a font
 * failure, dispatch an intent, post a notification, or set a bottom-sheet state.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.PermissionResultCallback;
import dispatchers.IntentDispatcher;
import loading.LoadCallbackHolder;
import state.StateHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class f_2 implements Runnable {
    public int t;
    public final Object v;
    public final int u;
    public final Object w;

    /**
     * Puts `data` in `v` (read as the owner) and `materialization` in `w` (read as the payload).
     */
    public f_2(Object data, int index, Object materialization, final int orientation) {
        this.t = orientation;
        this.v = data;
        this.u = index;
        this.w = materialization;
    }

    public f_2(final androidx.emoji2.text.j_2 payload, final int index) {
        // Wraps the single callback in a list and goes through the list constructor, which selects
        // case 5.
        this(toCallbackList(payload), index, null);
    }

    /**
     * Returns a fixed-size one-element list; a null payload throws `NullPointerException` with the
     * message "initCallback cannot be null".
     */
    private static List<androidx.emoji2.text.j_2> toCallbackList(final androidx.emoji2.text.j_2 payload) {
        final androidx.emoji2.text.j_2[] array = new androidx.emoji2.text.j_2[1];
        if (payload != null) {
            array[0] = payload;
            return Arrays.asList(array);
        }
        throw new NullPointerException("initCallback cannot be null");
    }

    /**
     * Slots are reversed compared with the first constructor: `data` goes to `w` and
     * `materialization` goes to `v`.
     */
    public f_2(Object data, Object materialization, int indexHint, final int b) {
        this.t = b;
        this.w = data;
        this.v = materialization;
        this.u = indexHint;
    }

    /**
     * The last int is not stored; the slot order matches the first constructor.
     */
    public f_2(Object owner, Object materialization, int indexHint, int orientation, int ignored) {
        this.t = orientation;
        this.v = owner;
        this.w = materialization;
        this.u = indexHint;
    }

    public f_2(int indexHint, ArrayList list) {
        this(list, indexHint, (Throwable) null);
    }

    /**
     * Always selects case 5. The payload is copied into a new `ArrayList`, so later changes to the
     * caller's list don't reach `run()`, and a null payload throws.
     */
    public f_2(final List payload, final int index, final Throwable t) {
        this.t = 5;
        if (payload != null) {
            this.w = new ArrayList(payload);
            this.u = index;
            this.v = t;
            return;
        }
        throw new NullPointerException("initCallbacks cannot be null");
    }

    @Override
    public final void run() {
        final int kind = this.t;
        int i = 0;
        final Object owner = this.v;
        final int index = this.u;
        final Object payload = this.w;
        switch (kind) {
            case 0: {
                androidx.activity.result.f_2 registry = (g_2) owner;
                Object result = ((ActivityResultContract.SynchronousResult) payload).getValue();
                // `b` maps the index to a key; an unknown index drops the result.
                String key = (String) registry.b.get(index);
                if (key == null) {
                    return;
                }
                androidx.activity.result.d_2 holder = (androidx.activity.result.d_2) registry.f.get(key);
                if (holder != null) {
                    androidx.activity.result.ActivityResultCallback callback = holder.a;
                    if (callback != null) {
                        // With a registered callback, the result is delivered only if the key was
                        // present in `e` and is removed from it now; otherwise it is dropped.
                        if (registry.e.remove(key)) {
                            callback.onActivityResult(result);
                        }
                        return;
                    }
                }
                // Without a callback, the result is kept in `g` under the key, and the key is
                // removed from `h`.
                registry.h.remove(key);
                registry.g.put(key, result);
                return;
            }
            case 1: {
                ((g_2) owner).a(index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) payload));
                return;
            }
            case 2: {
                ((StateHolder) owner).observer.onStateChanged(index);
                return;
            }
            case 3: {
                final String[] permissions = (String[]) payload;
                // Grant results are filled in the same order as the permissions, each checked
                // against this package; an empty array gives an empty result. The owner must be an
                // `Activity` that also implements `PermissionResultCallback`.
                final int[] grantResults = new int[permissions.length];
                final PackageManager packageManager = ((Activity) owner).getPackageManager();
                final String packageName = ((Activity) owner).getPackageName();
                for (int length = permissions.length, j = i; j < length; ++j) {
                    grantResults[j] = packageManager.checkPermission(permissions[j], packageName);
                }
                ((PermissionResultCallback) owner).onRequestPermissionsResult(index, permissions, grantResults);
                return;
            }
            case 4: {
                final ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) ((LoadCallbackHolder) payload).callback;
                if (callback != null) {
                    // A missing font callback skips the failure report silently.
                    callback.onFontRetrievalFailed(index);
                }
                return;
            }
            case 5: {
                List list = (List) payload;
                final int size = list.size();
                // An index of 1 calls `a()` on every entry. Any other value only calls
                // `getClass()` on each entry, which does nothing but throw if an entry is null.
                if (index != 1) {
                    while (i < size) {
                        ((androidx.emoji2.text.j_2) list.get(i)).getClass();
                        ++i;
                    }
                }
                else {
                    while (i < size) {
                        ((androidx.emoji2.text.j_2) list.get(i)).a();
                        ++i;
                    }
                }
                return;
            }
            case 6: {
                ((IntentDispatcher) payload).add((Intent) owner, index);
                return;
            }
            case 7: {
                ((SystemForegroundService) owner).x.notify(index, (Notification) payload);
                return;
            }
            default: {
                ((BottomSheetBehavior) owner).C(index, (View) payload, false);
                return;
            }
        }
    }
}
