/*
 * Keeps one filter row in step with its FilterItem. setVariable, onFieldChange and invalidateAll
 * each set a bit in dirtyFlags and ask for a rebind. executeBindings then reads and clears those
 * bits under the object lock and refreshes only the views whose inputs changed. A tap on the row
 * goes through clickListener to onCallbackClick, which reports the adapter position to the
 * adapter's ValueListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.ValueListener;
import callback.ClickCallback;
import callback.ClickHandler;
import film.camera.vintage.rni.R;
import filter.FilterData;
import filter.FilterItem;
import filter.FilterItemField;
import filter.FilterItemHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItemBindingImpl extends FilterItemBinding implements ClickHandler {

    public final ClickCallback clickListener;
    /**
     * Dirty bits, guarded by synchronized(this): 0x1 means the selection changed, 0x2 the badge
     * visibility changed, 0x4 the view model was replaced and 0x8 everything must be rebound.
     */
    public long dirtyFlags;

    public FilterItemBindingImpl(View view) {
        // mapBindings finds 4 views under the root, and their order in the array decides which
        // constructor parameter each becomes.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    // Receives the views mapped once from the layout.
    private FilterItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[0],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3]);

        // invalidateAll below replaces this with bit 8 alone; every mask in executeBindings
        // includes bit 8, so the first pass still sets every view.
        this.dirtyFlags = -1L;

        this.rootView.setTag(null);
        this.thumbnailView.setTag(null);
        this.indicatorView.setTag(null);
        this.titleView.setTag(null);
        // Stores the binding on its root view under R.id.dataBinding, so code that holds only the
        // view can find it.
        view.setTag(R.id.dataBinding, this);
        // Hands this binding to ClickCallback as its ClickHandler, so a tap on the root view ends
        // in onCallbackClick.
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCallbackClick(View view, int position) {
        // Each link (view model, callback, adapter listener) is checked for null, and a missing
        // one ends the click with no effect; the cast requires callback to be a FilterItemHandler.
        FilterItem viewModel = this.viewModel;

        if (viewModel != null) {
            FilterItemField handler = viewModel.callback;
            if (handler != null) {
                FilterItemHandler listener = (FilterItemHandler) handler;
                ValueListener callback = listener.adapter.listener;
                if (callback != null) {
                    callback.onValue(listener.getPosition());
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flag;

        boolean selected;
        int indicatorVisibility;

        String template;
        FilterData filter;

        // Taking and clearing the flags in one locked step means a change reported while the views
        // are being set is kept for the next pass rather than lost.
        synchronized(this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }

        FilterItem viewModel = this.viewModel;
        // 0xf covers all four dirty bits; when none is set, no output mask below matches and no
        // view is touched.
        if ((0xfL & flag) != 0L) {
            if ((flag & 0xdL) != 0L) {
                ObservableBoolean selectState;

                if (viewModel != null) {
                    selectState = viewModel.selectedState;
                } else {
                    selectState = null;
                }

                // Registers on the current selection observable as slot 0, so its later changes
                // come back through onFieldChange with localFieldId 0 and set bit 1.
                this.updateRegistration(0, selectState);

                if (selectState != null) {
                    selected = selectState.mValue;
                } else {
                    selected = false;
                }
            } else {
                selected = false;
            }

            // With mask 0xc the title is recomputed only when the view model is replaced or
            // everything is rebound, never on an observable change.
            if ((flag & 0xcL) != 0L) {
                if (viewModel != null) {
                    filter = viewModel.filter;
                } else {
                    filter = null;
                }

                if (filter != null) {
                    template = filter.name;
                } else {
                    template = null;
                }
            } else {
                filter = null;
                template = null;
            }

            long iconFlag = flag & 0xeL;
            if (iconFlag != 0L) {
                ObservableBoolean iconState;

                if (viewModel != null) {
                    iconState = viewModel.badgeVisible;
                }
                else {
                    iconState = null;
                }

                // Slot 1 watches badgeVisible; its changes arrive through onIconVisibleChanged and
                // set bit 2.
                this.updateRegistration(1, iconState);
                boolean visible;
                if (iconState != null)
                {
                    visible = iconState.mValue;
                } else {
                    visible = false;
                }

                if (iconFlag != 0L)
                {
                    if (visible) {
                        flag = flag | 0x20L;
                    } else {
                        flag = flag | 0x10L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden badge also gives up its space;
                // for example, badgeVisible false gives 8.
                indicatorVisibility = visible ? 0 : 8;
            } else {
                indicatorVisibility = 0;
            }
        } else {
            template = null;
            indicatorVisibility = 0;
            filter = null;
            selected = false;
        }

        // The click listener only needs setting once, so it depends on the full-rebind bit alone.
        if ((8L & flag) != 0L) {
            rootView.setOnClickListener(clickListener);
        }

        if ((0xdL & flag) != 0L) {
            View layout = rootView;
            Intrinsics.checkNotNullParameter(layout, "view");
            // A selected row gets the colorPrimary50 background and a selected title. An
            // unselected row goes transparent, which also clears a colour left over from an
            // earlier item.
            layout.setBackgroundResource(selected ? R.color.colorPrimary50 : android.R.color.transparent);
            View label = titleView;
            Intrinsics.checkNotNullParameter(label, "view");
            label.setSelected(selected);
        }

        if (((0xcL & flag) != 0L)) {
            AppCompatImageView v = thumbnailView;
            Intrinsics.checkNotNullParameter(v, "view");
            Intrinsics.checkNotNullParameter(filter, "filter");

            String previewId = filter.key;
            // Picks the thumbnail by filter key: "1930" gives img_1930, while any key outside the
            // five listed, null included, gives img_normal.
            int resId = Intrinsics.areEqual(previewId, "1920") ? R.drawable.img_1920 : Intrinsics.areEqual(previewId, "1930") ? R.drawable.img_1930 : Intrinsics.areEqual(previewId, "1950") ? R.drawable.img_1950 :  Intrinsics.areEqual(previewId, "1960") ? R.drawable.img_1960 : Intrinsics.areEqual(previewId, "1970") ? R.drawable.img_1970 : R.drawable.img_normal ;
            v.setImageResource(resId);
            // Text and thumbnail share mask 0xc, so both come from the same FilterData.
            TextViewBindingAdapter.setText(titleView, template);
        }

        if ((14L & flag) != 0L) {
            indicatorView.setVisibility(indicatorVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized(this) {
            // Stays true until executeBindings clears the flags, including right after
            // construction while bit 8 is pending.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, because bit 8 already makes every section run and earlier
            // bits would add nothing.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // localFieldId is the registration slot: 0 is selectedState and 1 is badgeVisible; any
        // other slot is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onIconVisibleChanged(fieldId);
        }
        // Only fieldId 0 marks the selection dirty; returning true lets the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object data) {
        boolean result;

        // Only variable id 5 is accepted; other ids return false and change nothing.
        if (5 == variableId) {
            viewModel = (FilterItem) data;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            // Tells observers of this binding that variable 5 changed, then queues the rebind that
            // will apply bit 4.
            notifyPropertyChanged(5);
            requestRebind();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Follows the same rule as slot 0, but for badgeVisible, and sets bit 2.
     */
    public final boolean onIconVisibleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
