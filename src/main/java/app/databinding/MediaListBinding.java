/*
 * Binds the media list screen to an ActivityViewModel. The constructor maps nine slots and creates
 * back, delete and select callbacks, whose clicks handleClick turns into integer events on
 * errorEvent. The item list LiveData, the selection flag and the selected count are observed in
 * slots 0 to 2; each change marks a bit in dirtyFlags through onFieldChange, and executeBindings
 * takes and clears the bits to refill the recycler adapter, switch which toolbar views show and
 * update the count text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import callback.ClickCallback;
import callback.ClickHandler;
import app.core.viewmodel.BaseViewModel;
import film.camera.vintage.rni.R;
import app.gallery.ActivityViewModel;
import app.gallery.MediaAdapter;

public final class MediaListBinding extends MediaListBaseBinding implements ClickHandler {

    /**
     * Views found by id: banner in slot 6, navigation in slot 7, refresh layout in slot 8; the
     * other slots come from binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    public final ClickCallback selectClickListener;

    public final ClickCallback backClickListener;
    public final ClickCallback deleteClickListener;

    /**
     * Pending work as bits: 1 item list, 2 selectionEnabled, 4 selectedCount, 8 view model
     * replaced, 16 full refresh.
     */
    public long dirtyFlags = -1;

    static {
        // Views that have an id but no binding expression
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layoutBanner, 6);
        sparseIntArray.put(R.id.layoutNavigation, 7);
        sparseIntArray.put(R.id.refreshLayoutMedias, 8);
    }

    public MediaListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, viewsWithIds));
    }

    private MediaListBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (FrameLayout) bindings[6], (ConstraintLayout) bindings[0], (SwipeRefreshLayout) bindings[8], (RecyclerView) bindings[5], (AppCompatTextView) bindings[4]);
        // Tags are cleared once the views are mapped; slot 3 feeds imvSelect and slot 2 imvDelete.
        this.imvBack.setTag(null);
        this.imvSelect.setTag(null);
        this.imvDelete.setTag(null);
        this.layoutRoot.setTag(null);
        this.recyclerMedias.setTag(null);
        this.tvSelected.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ids match handleClick: 1 back, 2 delete, 3 select.
        this.selectClickListener = new ClickCallback(this, 3);
        this.backClickListener = new ClickCallback(this, 1);
        this.deleteClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override // callback.ClickHandler
    public final void handleClick(View view, int sourceId) {
        int event = 2;
        // Back sends 0 and select sends 6; a null view model drops any click. Example for delete:
        // selectedCount 0 sends 3, selectedCount 5 sends 2.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    BaseViewModel baseViewModel = this.viewModel;
                    if (baseViewModel != null) {
                        baseViewModel.errorEvent.setValue(6);
                        return;
                    }
                    return;
                }
                return;
            }
            ActivityViewModel activityViewModel = this.viewModel;
            if (activityViewModel != null) {
                // Nothing selected sends a different event
                if (activityViewModel.selectedCount.mValue <= 0) {
                    event = 3;
                }
                activityViewModel.errorEvent.setValue(Integer.valueOf(event));
                return;
            }
            return;
        }
        BaseViewModel baseViewModel2 = this.viewModel;
        if (baseViewModel2 != null) {
            baseViewModel2.errorEvent.setValue(0);
        }
    }

    @Override
    public final void executeBindings() {
        int selectButtonVisibility;
        List list;
        int count;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityViewModel activityViewModel = this.viewModel;
        int selectionVisibility = 0;
        // 31 covers every bit. Example: after invalidateAll flags is 16, so all three branches
        // run; with no view model the list is null, selecting is false and count is 0, so the
        // select button shows, delete and the count text are INVISIBLE, the adapter is left alone
        // and the text reads 0 plus the label.
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                androidx.lifecycle.MutableLiveData liveData = null;
                if (activityViewModel != null) {
                    liveData = activityViewModel.itemsEvent;
                }
                // Slot 0 observes the item list LiveData; a value never set (NOT_SET) is read as
                // no list.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    Object value = liveData.mData;
                    list = (List) (value == androidx.lifecycle.LiveData.NOT_SET ? null : value);
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            if ((flags & 26) != 0) {
                ObservableBoolean observableBoolean;
                if (activityViewModel != null) {
                    observableBoolean = activityViewModel.selectionEnabled;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(1, observableBoolean);
                boolean selecting;
                if (observableBoolean != null) {
                    selecting = observableBoolean.mValue;
                } else {
                    selecting = false;
                }
                // Selection mode and the select button are opposites: selecting hides imvSelect
                // (4, INVISIBLE) and shows imvDelete and tvSelected (0, VISIBLE); leaving
                // selection reverses both.
                if ((flags & 26) != 0) {
                    if (selecting) {
                        flags |= 64;
                        flags |= 256;
                    } else {
                        flags |= 32;
                        flags |= 128;
                    }
                }
                if (!selecting) {
                    selectionVisibility = 4;
                }
                selectButtonVisibility = selecting ? 4 : 0;
            } else {
                selectButtonVisibility = 0;
            }
            if ((flags & 28) != 0) {
                ObservableInt observableInt;
                if (activityViewModel != null) {
                    observableInt = activityViewModel.selectedCount;
                } else {
                    observableInt = null;
                }
                // Slot 2 observes selectedCount; its changes come back through
                // onChangeSelectedCount.
                updateRegistration(2, observableInt);
                if (observableInt != null) {
                    count = observableInt.mValue;
                } else {
                    count = 0;
                }
            } else {
                count = 0;
            }
        } else {
            selectButtonVisibility = 0;
            count = 0;
            list = null;
        }
        // Listeners are attached only on a full refresh (bit 16).
        if ((16 & flags) != 0) {
            this.imvBack.setOnClickListener(this.backClickListener);
            this.imvSelect.setOnClickListener(this.selectClickListener);
            this.imvDelete.setOnClickListener(this.deleteClickListener);
        }
        if ((flags & 26) != 0) {
            this.imvSelect.setVisibility(selectButtonVisibility);
            this.imvDelete.setVisibility(selectionVisibility);
            this.tvSelected.setVisibility(selectionVisibility);
        }
        // 25 is 16|8|1. A null list leaves the adapter's items untouched; otherwise they are
        // replaced and a full change notice sent. The adapter must be a MediaAdapter or the cast
        // throws, and a missing adapter skips the update.
        if ((flags & 25) != 0) {
            RecyclerView recyclerView = this.recyclerMedias;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "view");
            if (list != null) {
                MediaAdapter mediaAdapter = (MediaAdapter) recyclerView.getAdapter();
                if (mediaAdapter != null) {
                    mediaAdapter.items.clear();
                }
                if (mediaAdapter != null) {
                    mediaAdapter.items.addAll(list);
                    mediaAdapter.mObservable.notifyChanged();
                }
            }
        }
        if ((flags & 28) != 0) {
            AppCompatTextView appCompatTextView = this.tvSelected;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCompatTextView, "view");
            // Joins the count, a space and the text_selected string, so count 3 gives 3, a space
            // and that string.
            appCompatTextView.setText(String.valueOf(count) + " " + appCompatTextView.getResources().getString(R.string.text_selected));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone reaches every branch of executeBindings because each mask there
            // includes it.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Slot 0 (item list) marks bit 1 here while slots 1 and 2 go to the helpers; fieldId 0
        // means the whole value changed, and anything else marks nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onChangeSelectedCount(fieldId);
            }
            return onChangeSelectionMode(fieldId);
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object baseViewModel) {
        boolean handled;
        // Variable id 3 is the view model; bit 8 re-registers all three observers and recomputes
        // every view on the next pass.
        if (3 == variableId) {
            this.viewModel = (ActivityViewModel) baseViewModel;
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            notifyPropertyChanged(3);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Bit 2 reruns the visibility branch guarded by 26.
     */
    public final boolean onChangeSelectionMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 reruns the count text branch guarded by 28.
     */
    public final boolean onChangeSelectedCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
}
