/*
 * Drives the preview views from a PagePreviewViewModel. Its isVideo, isPlaying and uri observables
 * sit in slots 1, 0 and 2; a change sets a dirty bit and requests a rebind. executeBindings turns
 * the values into VideoView visibility, overlay visibility and a Glide load into previewImage.
 * isPlaying is read and registered only on passes where isVideo is true. Clicks on the VideoView
 * and on the overlay both write 3 to the view model's error event.
 */
package app.databinding;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import callback.ClickCallback;
import callback.ClickHandler;
import app.core.viewmodel.BaseViewModel;
import app.pagepreview.PagePreviewViewModel;

import com.bumptech.glide.Glide;

import film.camera.vintage.rni.R;

/**
 * Dirty bits: 0x1 isPlaying, 0x2 isVideo, 0x4 videoUri, 0x8 view model replaced, 0x10 full
 * invalidate. Bits 0x20 to 0x400 are only set on the local copy inside executeBindings to pick
 * branches.
 */
public final class VideoBinding extends VideoBaseBinding implements ClickHandler {

    /**
     * Read and written under synchronized(this); all bits are set until invalidateAll replaces
     * them with 0x10.
     */
    public long mDirtyFlags;

    /**
     * Ids passed back to onClick: VideoView 1, overlay 2.
     */
    public final ClickCallback videoClickListener;
    public final ClickCallback overlayClickListener;

    public VideoBinding(@NonNull View root) {
        // Four slots, found by tag only: 0 root layout, 1 preview image, 2 VideoView, 3 overlay.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private VideoBinding(View root, Object[] bindings) {
        super(null, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[0], (VideoView) bindings[2]);
        mDirtyFlags = -1L;
        this.overlayImage.setTag(null);
        this.previewImage.setTag(null);
        this.rootLayout.setTag(null);
        this.videoView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        videoClickListener = new ClickCallback(this, 1);
        overlayClickListener = new ClickCallback(this, 2);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        PagePreviewViewModel viewModel = this.viewModel;
        boolean _playing = false;
        int overlayImageVisibleVar = 0;
        int videoViewGoneVar = 0;
        boolean _loading = false;
        Uri _videoUri = null;
        boolean overlayVisible = false;

        // The three masks 0x1b, 0x1a and 0x1c all contain 0x8 and 0x10, so a new view model or a
        // full invalidate recomputes every output.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Read: viewModel.isVideo
            if ((dirtyFlags & 0x1bL) != 0) {

                {
                    // isVideo is reread on 0x1 as well, because the overlay result needs it
                    // together with isPlaying.
                    ObservableBoolean isLoading = null;
                    if (viewModel != null) {
                        isLoading = viewModel.isVideo();
                    }
                    updateRegistration(1, isLoading);

                    if (isLoading != null) {
                        _loading = isLoading.get();
                    }
                }

                if ((dirtyFlags & 0x1bL) != 0) {
                    // Sets bits only on the local copy: 0x100 asks for isPlaying to be read below,
                    // and 0x80 marks the other branch.
                    if (_loading) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x1aL) != 0) {

                    {
                        // 0x400 and 0x200 record the same choice for the VideoView branch.
                        if (_loading) {
                            dirtyFlags |= 0x400;
                        } else {
                            dirtyFlags |= 0x200;
                        }
                    }
                }

                // Read: _loading ? View.VISIBLE : View.INVISIBLE
                if ((dirtyFlags & 0x1aL) != 0) {

                    {
                        // Example: isVideo true gives VISIBLE; false, or no view model, gives
                        // INVISIBLE, which keeps the view's layout space.
                        videoViewGoneVar = _loading ? View.VISIBLE : View.INVISIBLE;
                    }
                }
            }

            // Read: viewModel.videoUri
            if ((dirtyFlags & 0x1cL) != 0) {

                {
                    ObservableField<Uri> videoUri = null;
                    if (viewModel != null) {
                        // The value comes from getImageUri; slot 2 watches it and onChangeVideoUri
                        // sets 0x4.
                        videoUri = viewModel.getImageUri();
                    }
                    updateRegistration(2, videoUri);

                    if (videoUri != null) {
                        _videoUri = videoUri.get();
                    }
                }
            }
        }

        // Read: viewModel.isPlaying, only needed while loading
        if ((dirtyFlags & 0x100L) != 0) {
            // When this block is skipped, updateRegistration is not called, so slot 0 keeps
            // whatever isPlaying it watched before.
            ObservableBoolean isPlaying = null;
            if (viewModel != null) {
                isPlaying = viewModel.isPlaying();
            }
            updateRegistration(0, isPlaying);

            if (isPlaying != null) {
                _playing = isPlaying.get();
            }
            // Example: isVideo true and isPlaying false give true; once playing starts, it becomes
            // false.
            overlayVisible = !_playing;
        }
        // The overlay shows only while loading and not playing
        if ((dirtyFlags & 0x1bL) != 0) {
            // With isVideo false the result is false whatever isPlaying holds, and isPlaying was
            // not read.
            if (!_loading) {
                overlayVisible = false;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (overlayVisible) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // When the overlay should show, the variable keeps its default 0, which equals
            // View.VISIBLE.
            if (!overlayVisible) {
                overlayImageVisibleVar = View.INVISIBLE;
            }
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // Assign the data to the view.
            {
                this.overlayImage.setVisibility(overlayImageVisibleVar);
            }
        }
        // Listeners carry no view-model data, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            // Assign a listener to set an action.
            {
                this.overlayImage.setOnClickListener(overlayClickListener);
                this.videoView.setOnClickListener(videoClickListener);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Load the page's image; a video page's uri goes to the VideoView instead.
            {
                // Runs on a uri change, a new view model or a full invalidate; with no view model
                // the uri passed to Glide is null.
                Context context = this.previewImage.getContext();
                Glide.with(context).load(_videoUri).diskCacheStrategy(u2.p_2.a).into(this.previewImage);
            }
        }
        // Reacts to isVideo, the view model or a full invalidate, not to isPlaying or uri changes.
        if ((dirtyFlags & 0x1aL) != 0) {
            // Assign the data to the view.
            {
                this.videoView.setVisibility(videoViewGoneVar);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-object change, marks a bit; other ids return false, so no
        // rebind is requested. Slot 0 is isPlaying and sets 0x1.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeIsLoading(fieldId);
            case 2:
                return onChangeVideoUri(fieldId);
        }
        return false;
    }

    /**
     * Slot 1 (isVideo) sets 0x2, which rereads isVideo and recomputes both visibilities.
     */
    public boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public boolean onChangeVideoUri(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is in every mask, so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 7, the view model, is accepted; 0x8 makes the next pass reread and
        // re-register its fields, except isPlaying when isVideo is false.
        if (7 == variableId) {
            this.viewModel = (PagePreviewViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void onClick(View view, int id) {
        boolean result;
        // Both ids post 3; before a view model is set, a click does nothing.
        switch (id) {
            case 1:
                result = (viewModel != null);
                if (result) {
                    viewModel.getErrorEvent().setValue(3);
                }
                break;
            case 2:
                result = (viewModel != null);
                if (result) {
                    viewModel.getErrorEvent().setValue(3);
                }
                break;
        }
    }
}
