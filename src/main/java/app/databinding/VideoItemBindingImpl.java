/*
 * Binds a MediaItem to a gallery cell. A change to the item's duration, isVideo or selected
 * observable, a new item or a full rebind each sets a bit in dirtyFlags and requests a rebind.
 * executeBindings consumes those bits to reload the thumbnail through Glide, show or hide views,
 * and format the duration text. A tap on playIconView goes through clickListener to
 * onCallbackClick, which passes the adapter position to selectItem on the gallery
 * ActivityViewModel.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.core.viewmodel.BaseViewModel;
import app.gallery.TimeFormat;
import callback.ClickCallback;
import callback.ClickHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import film.camera.vintage.rni.R;
import app.gallery.ActivityViewModel;
import app.gallery.GalleryItemListener;
import app.gallery.MediaItem;
import app.gallery.MediaItemView;
import app.gallery.MediaViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class VideoItemBindingImpl extends GalleryItemBinding implements ClickHandler {

    public final ClickCallback clickListener;
    /**
     * Dirty bits under synchronized(this): 0x1 means duration changed, 0x2 isVideo, 0x4 selected,
     * 0x8 the item was replaced and 0x10 a full rebind.
     */
    public long dirtyFlags;

    public VideoItemBindingImpl(View view) {
        // mapBindings finds 5 views; index 0 is the ConstraintLayout root, which has no field and
        // is reached only through the array.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, null));
    }

    // Receives the views mapped once from the layout.
    private VideoItemBindingImpl(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (View) bindings[4]);
        // invalidateAll below replaces this with bit 0x10 alone, which every output mask includes,
        // so the first pass sets all views.
        this.dirtyFlags = -1L;
        this.thumbnailView.setTag(null);

        this.durationView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.playIconView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // ClickCallback gets this binding as its ClickHandler, and playIconView receives it on the
        // full-rebind pass.
        this.clickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCallbackClick(View view, int position) {

        // A null item, holder or adapter click listener ends the click quietly; holder must be a
        // MediaViewHolder for the cast.
        MediaItem viewModel = this.viewModel;

        if (viewModel != null) {
            MediaItemView callback = viewModel.holder;
            if (callback != null) {
                MediaViewHolder listener = (MediaViewHolder) callback;
                GalleryItemListener itemListener = listener.adapter.clickListener;

                if (itemListener != null) {
                    int itemPosition = listener.getPosition();
                    ActivityViewModel galleryViewModel = itemListener.activity.galleryViewModel;
                    if (galleryViewModel == null) {
                        // Reading an unset galleryViewModel makes this helper throw
                        // UninitializedPropertyAccessException; the throw after it is never
                        // reached and only satisfies Java's flow rules.
                        Intrinsics.throwUninitializedPropertyAccessException("galleryViewModel");
                        throw null;
                    }
                    galleryViewModel.selectItem(itemPosition);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flag;

        long duration;
        int playVisibility;
        int selectedVisibility;

        Uri mediaUri = null;

        // Reading and clearing the flags in one locked step keeps changes reported mid-bind for
        // the next pass.
        synchronized(this) {
            flag = dirtyFlags;
            dirtyFlags = 0L;
        }

        MediaItem viewModel = this.viewModel;
        // 0x1f covers all five input bits; when none is set, no output mask below matches and no
        // view changes.
        if ((0x1fL & flag) != 0L) {

            // The URI is fetched only for a new item or a full rebind, and it stays null when
            // there is no item.
            if ((0x18L & flag) != 0L && viewModel != null) {
                mediaUri = viewModel.uri;
            } else {
                mediaUri = null;
            }

            // Mask 0x19 rereads the duration on its own change, on a new item or on a full rebind,
            // and registers slot 0 on the current observable.
            if ((flag & 0x19L) != 0L) {
                ObservableLong durationField;
                if (viewModel != null) {
                    durationField = viewModel.duration;
                } else {
                    durationField = null;
                }

                this.updateRegistration(0, durationField);

                Long state;
                if (durationField != null) {
                    state = (Long) durationField.mValue;
                } else {
                    state = null;
                }

                // A missing item or observable gives a duration of 0.
                if (state != null) {
                    duration = state;
                } else {
                    duration = 0L;
                }
            } else {
                duration = 0L;
            }

            long playingFlag = flag & 0x1aL;
            if (playingFlag != 0L) {
                ObservableBoolean playingState;
                if (viewModel != null) {
                    playingState = viewModel.isVideo;
                } else {
                    playingState = null;
                }
                // Slot 1 watches isVideo; its changes arrive through onPlayingChanged and set bit
                // 2.
                this.updateRegistration(1, playingState);

                boolean playing;
                if (playingState != null)
                {
                    playing = playingState.mValue;
                }
                else {
                    playing = false;
                }

                if (playingFlag != 0L) {
                    if (playing) {
                        flag = flag | 0x100L;
                    }
                    else {
                        flag = flag | 0x80L;
                    }
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a hidden view keeps its space and
                // the cell layout does not shift; for example, isVideo false gives 4.
                if (!playing) {
                    playVisibility = 4;
                } else {
                    playVisibility = 0;
                }
            } else {
                playVisibility = 0;
            }

            long selectedFlag = flag & 0x1cL;
            if (selectedFlag != 0L) {
                ObservableBoolean selectedState;
                if (viewModel != null) {
                    selectedState = viewModel.selected;
                } else {
                    selectedState = null;
                }
                // Slot 2 watches selected; its changes arrive through onSelectedChanged and set
                // bit 4.
                this.updateRegistration(2, selectedState);

                boolean selected;
                if (selectedState != null)
                {
                    selected = selectedState.mValue;
                } else {
                    selected = false;
                }

                if (selectedFlag != 0L) {
                    if (selected) {
                        flag = flag | 0x40L;
                    }
                    else {
                        flag = flag | 0x20L;
                    }
                }

                // Uses the same INVISIBLE/VISIBLE mapping as playVisibility, driven here by
                // selected.
                if (!selected) {
                    selectedVisibility = 4;
                } else {
                    selectedVisibility = 0;
                }
            } else {
                selectedVisibility = 0;
            }
        }

        else {
            duration = 0L;
            playVisibility = 0;
            selectedVisibility = 0;
        }

        // 24 is bits 8 and 16, so the image reloads only when the item is replaced or everything
        // is rebound, never on an observable change.
        if ((24L & flag) != 0L) {
            AppCompatImageView imageView = thumbnailView;
            Intrinsics.checkNotNullParameter(imageView, "view");

            Context context = imageView.getContext();
            // Glide cannot start a load without a context, so a view with no context fails here
            // with this message.
            if (context == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            RequestManager requestManager = Glide.b(context).y.b(context);
            // Loads the media thumbnail at 300x300.
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) new RequestBuilder(requestManager.t,
                    requestManager, Drawable.class, requestManager.u).w(mediaUri).diskCacheStrategy(u2.p_2.a)).h(300, 300)).e()).p()).into(imageView);
        }

        if ((28L & flag) != 0L) {
            // durationView's visibility follows the selected flag (mask 28 is bits 4, 8 and 16).
            durationView.setVisibility(selectedVisibility);
        }

        if ((26L & flag) != 0L) {
            // labelView's visibility follows isVideo (mask 26 is bits 2, 8 and 16).
            labelView.setVisibility(playVisibility);
        }

        if ((25L & flag) != 0L) {
            TextView durationLabel = labelView;
            Intrinsics.checkNotNullParameter(durationLabel, "view");
            // Integer division drops the remainder before formatting: a duration of 65500 becomes
            // 65, and 999 becomes 0.
            durationLabel.setText(TimeFormat.formatDuration(duration / 1000));
        }

        if ((16L & flag) != 0L) {
            // The click listener only needs setting once, on the full-rebind bit.
            playIconView.setOnClickListener(clickListener);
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
            // Set to 0x10 alone, which every section checks.
            this.dirtyFlags = 0x10L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is duration, slot 1 isVideo and slot 2 selected; any other slot returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ObservableBoolean selectedState = (ObservableBoolean) object;
                return onSelectedChanged(fieldId);
            }
            ObservableBoolean playingState = (ObservableBoolean) object;
            return onPlayingChanged(fieldId);
        }
        ObservableLong durationField = (ObservableLong) object;
        // Only fieldId 0 counts; returning true lets the base class request a rebind.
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

        // Only variable id 5 is accepted; a new item sets bit 8, notifies observers and queues a
        // rebind.
        if (5 == variableId) {
            viewModel = (MediaItem) (Object) data;
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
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
     * Marks bit 4 for the selected observable when fieldId is 0, and otherwise reports no change.
     */
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 2 for the isVideo observable when fieldId is 0, and otherwise reports no change.
     */
    public final boolean onPlayingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
