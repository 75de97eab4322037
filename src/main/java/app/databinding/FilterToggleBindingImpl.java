/*
 * Binds a FilterViewModelState to a text view inside a frame. The text view shows a title string,
 * and its selected state follows the model's observable flag. Dirty bits are 1 for the selection
 * observable, 2 for a new model and 4 for a full rebind, and executeBindings consumes them to
 * update only what changed. A tap on the text reaches onCallbackClick, which reports the adapter
 * position to the adapter's ValueListener.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.ValueListener;
import callback.ClickCallback;
import callback.ClickHandler;
import com.google.android.gms.internal.measurement.a2_2;

import film.camera.vintage.rni.R;
import filter.FilterCallback;
import filter.FilterClickHandler;
import filter.FilterViewModelState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterToggleBindingImpl extends FrameBaseBinding implements ClickHandler {

    public final ClickCallback clickListener;

    public long dirtyFlags;

    public FilterToggleBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }

    // Receives the views mapped once from the layout.
    private FilterToggleBindingImpl(View view, Object[] bindings) {

        super(null, view, (FrameLayout) bindings[0], (AppCompatTextView) bindings[1]);

        // invalidateAll right after this narrows it to bit 4, which every mask below contains, so
        // the first pass sets everything.
        this.dirtyFlags = -1L;

        this.frameContainer.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCallbackClick(View view, int position) {
        // Any null link ends the click quietly; callback must be a FilterClickHandler for the
        // cast.
        FilterViewModelState value = viewModel;

        if (value != null) {
            FilterCallback action = value.callback;

            if (action != null) {
                FilterClickHandler listener = (FilterClickHandler) action;
                ValueListener callback = listener.adapter.listener;

                if (callback != null) {
                    callback.onValue(listener.getPosition());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        int selected = 0;
        String status = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterViewModelState value = viewModel;

        // 7 covers all three bits, so the selection is reread on any of them, and slot 0 is
        // re-registered on the current observable.
        long flag = 7L & dirtyFlags;

        if (flag != 0L) {
            ObservableBoolean enabled = value != null ? value.selected : null;
            this.updateRegistration(0, enabled);

            // Stored as 1 or 0; a missing model or observable counts as not selected.
            int isSelected = enabled != null ? enabled.mValue ? 1 : 0 : 0;

            // The title is reread only for a new model or a full rebind, so a selection-only
            // change (bit 1) keeps the current text.
            if ((dirtyFlags & 6L) != 0L) {
                int title = 0;
                if (value != null) {
                    title = value.title;
                }

                // A title of 0, or a null model, leaves status null; a nonzero title is passed to
                // a2_2.g to get the text.
                if (title != 0) {
                    status = a2_2.g(title);
                }
            }
            selected = isSelected;
        }

        // The click listener is set once, on the full-rebind bit.
        if ((4L & dirtyFlags) != 0L) {
            titleText.setOnClickListener(clickListener);
        }

        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleText, status);
        }

        if (flag != 0L) {
            View view = titleText;
            Intrinsics.checkNotNullParameter(view, "view");
            view.setSelected(selected != 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            boolean flag;
            flag = dirtyFlags != 0L;
            return flag;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to bit 4 alone, which covers every section.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object obj, final int fieldId) {
        boolean flag = false;
        // Only slot 0, the selection flag, is watched, and only fieldId 0 sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean selectedState = (ObservableBoolean) obj;
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        boolean res;

        // Only variable id 5 is accepted; a new model sets bit 2 and queues a rebind.
        if (5 == variableId) {
            viewModel = (FilterViewModelState) data;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyPropertyChanged(5);
            requestRebind();
            res = true;
        } else {
            res = false;
        }
        return res;
    }
}
