/*
 * Binds a ProductModel to a title and a subtitle. A change to the model's observable text, to its
 * checked flag or to the model itself sets bits in dirtyFlags and requests a rebind.
 * executeBindings consumes those bits to refresh only the affected views. The title shows the
 * observable text and is disabled while the model is checked, the subtitle shows the filter name
 * with a key-based drawable above it, and tapping the title reports the adapter position to the
 * adapter's ValueListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.core.viewmodel.BaseViewModel;
import app.core.viewmodel.ValueListener;
import app.settings.ProductBindable;
import app.settings.ProductModel;
import app.settings.ProductViewHolder;
import callback.ClickCallback;
import callback.ClickHandler;
import film.camera.vintage.rni.R;
import filter.FilterData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FilterLabelBindingImpl extends FilterLabelBinding implements ClickHandler {

    public final ClickCallback clickListener;
    /**
     * Dirty bits under synchronized(this): 0x1 means observableProperties changed, 0x2 checked
     * changed, 0x4 the view model was replaced and 0x8 a full rebind.
     */
    public long dirtyFlags;

    public FilterLabelBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // Receives the views mapped once from the layout.
    private FilterLabelBindingImpl(View view, Object[] bindings) {
        // mapBindings returns the container at index 0, the subtitle at 1 and the title at 2, so
        // the title is passed first to match the superclass parameter order.
        super(null, view, (AppCompatTextView) bindings[2],
                (LinearLayout) bindings[0],
                (AppCompatTextView) bindings[1]);
        // invalidateAll below narrows this to bit 8, which every mask in executeBindings includes,
        // so the first pass binds all views.
        this.dirtyFlags = -1L;

        this.titleView.setTag(null);
        this.container.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Gives ClickCallback this binding as its ClickHandler; the title view receives it as its
        // click listener on the full-rebind pass.
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCallbackClick(View view, int position) {
        // A null model, bound holder or adapter listener ends the click with no effect;
        // boundViewHolder must be a ProductViewHolder for the cast.
        ProductModel viewModel = this.viewModel;

        if (viewModel != null) {
            ProductBindable handler = viewModel.boundViewHolder;

            if (handler != null) {
                ProductViewHolder listener = (ProductViewHolder) handler;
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

        boolean enabled;

        String templateText;
        String typeText;
        FilterData data;

        // Reads and clears the flags in one locked step, so changes that land during binding wait
        // for the next pass.
        synchronized(this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProductModel viewModel = this.viewModel;
        if ((0xfL & flag) != 0L) {
            if ((0xdL & flag) != 0L) {
                // Slot 0 watches observableProperties; its value, read as a String, becomes the
                // title text.
                ObservableField field = viewModel != null ? viewModel.observableProperties : null;

                this.updateRegistration(0, field);
                if (field != null){
                    typeText = (String) field.mValue;
                }
                else {
                    typeText = null;
                }
            } else {
                typeText = null;
            }

            if ((flag & 0xcL) != 0L) {
                data = viewModel != null ? viewModel.filter : null;

                if (data != null) {
                    templateText = data.name;
                } else {
                    templateText = null;
                }
            } else {
                data = null;
                templateText = null;
            }

            if ((0xeL & flag) != 0L) {
                // Slot 1 watches checked, and the title is enabled only while it is false; for
                // example, checked true gives enabled false.
                ObservableBoolean selectedState = viewModel != null ? viewModel.checked : null;
                this.updateRegistration(1, selectedState);

                boolean isSelected = false;
                if (selectedState != null) {
                    isSelected = selectedState.mValue;
                }
                enabled = !isSelected;
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
            templateText = null;
            data = null;
            typeText = null;
        }

        // 14 is bits 2, 4 and 8, which matches the condition that computed enabled.
        if ((14L & flag) != 0L) {
            titleView.setEnabled(enabled);
        }

        if ((8L & flag) != 0L) {
            titleView.setOnClickListener(clickListener);
        }

        // 13 matches the 0xd condition above, so the title text is replaced only when typeText was
        // computed.
        if ((13L & flag) != 0L) {
            TextViewBindingAdapter.setText(titleView, typeText);
        }

        if ((12L & flag) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, templateText);
            AppCompatTextView v = subtitleView;
            Intrinsics.checkNotNullParameter(v, "view");
            Intrinsics.checkNotNullParameter(data, "filter");

            String previewId = data.key;
            // Keys "1920", "1930", "1950", "1960" and "1970" map to their own drawables; any other
            // key, null included, uses img_normal.
            int resId = Intrinsics.areEqual(previewId, "1920") ? R.drawable.img_1920 : Intrinsics.areEqual(previewId, "1930") ? R.drawable.img_1930 : Intrinsics.areEqual(previewId, "1950") ? R.drawable.img_1950 : Intrinsics.areEqual(previewId, "1960") ? R.drawable.img_1960 : Intrinsics.areEqual(previewId, "1970") ? R.drawable.img_1970 : R.drawable.img_normal;
            // Resource 0 on the other three sides leaves only a top drawable, placed above the
            // subtitle text.
            v.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Assigned rather than ORed, since bit 8 alone already drives every section.
            this.dirtyFlags = 0x8L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the text field and slot 1 the checked flag; any other slot is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableBoolean selectedState = (ObservableBoolean) object;
            return onSelectedChanged(fieldId);
        }
        ObservableField field = (ObservableField) object;
        // Only fieldId 0 counts as a change; returning true tells the base class to request a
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

        // Variable id 5 is the only one accepted; after storing the model it notifies observers
        // and queues the rebind that applies bit 4.
        if (5 == variableId) {
            viewModel = (ProductModel) data;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(5);
            requestRebind();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The slot 1 counterpart of the text handling; it sets bit 2.
     */
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
