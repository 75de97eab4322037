/*
 * Holds the editor screen's bindable state and turns filter and effect choices into shader
 * settings. selectFilter and applyAdjustments read the stored config and write the ShaderState
 * from getVintageParams. For a valid index, selectFilter also writes the chosen filter's key back
 * to the config. The chosen filter's preset and the seven effect flags therefore end up in that
 * one state object. savePhoto runs writePhoto on an io thread and delivers its SaveResult on the
 * main thread. Video export progress and its end arrive through transcodeListener, which posts
 * ProgressTask to the main thread.
 */
package app.editor.panel;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import composer.VideoComposer;

import c8.FilterUtils;

import filter.FilterItem;

import preview.ShaderState;

import app.camera.CommonConfig;
import app.camera.callbacks.CallbackAdapter;
import app.camera.callbacks.FunctionConsumer;
import app.core.viewmodel.VintageEditorViewModel;
import app.gallery.MediaFiles;


import data.SaveResult;


import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class EditorViewModel extends VintageEditorViewModel {
    public final ObservableInt mediaWidth = new ObservableInt();
    public final ObservableInt mediaHeight = new ObservableInt();
    public final ObservableBoolean isVideo    = new ObservableBoolean(false);
    public final ObservableBoolean isLoading     = new ObservableBoolean(false);
    public final ObservableBoolean isReady     = new ObservableBoolean(false);

    /**
     * Set to a whole percentage such as "42%" while a video exports, and reset to "0%" when a
     * pending export is cancelled or fails.
     */
    public final androidx.databinding.ObservableField progressText = new androidx.databinding.ObservableField();

    public MediaPlayer mediaPlayer;
    public Uri uri;
    public Bitmap bitmap;
    public VideoComposer transcoder;
    /**
     * Starts at 1, a square ratio, until something sets it.
     */
    public float videoAspect = 1.f;
    /**
     * When true, the next cancelled or failed export reports event 10 instead of 7, and
     * ProgressTask clears the flag.
     */
    public boolean progressPending;
    public String captureSavedPath;
    /**
     * One listener per view model; it keeps this instance and posts ProgressTask runs back to it.
     */
    public final ExportProgressListener transcodeListener = new ExportProgressListener(this);

    /**
     * An index outside 0..size-1, such as -1, skips the selection block and only reapplies the
     * preset of the filter already stored in the config. A valid index selects that item and
     * clears every other one, stores its key under "FILTER" and then applies that filter's preset.
     */
    public final void selectFilter(int index) {
        if (index >= 0 && index < this.filters.size()) {
            this.currentFilterName = ((FilterItem) this.filters.get(index)).filter.name;
            // Saving with a locked filter opens the upgrade page instead, as shooting does.
            this.currentFilterBadge = ((FilterItem) this.filters.get(index)).badgeVisible.get();
            int size = this.filters.size();

            for (int i = 0; i < size; i++) {
                FilterItem item = (FilterItem) this.filters.get(i);
                boolean flag;
                if (i == index) {
                    flag = true;
                } else {
                    flag = false;
                }

                item.selected = flag;
                item.selectedState.set(flag);
            }

            // Any filter but the first turns isFlashOn on; index 0 turns it off.
            this.isFlashOn.set(index != 0);
            this.getCommonConfig().putString2("FILTER", ((FilterItem) this.filters.get(index)).filter.key);
        }

        // The switch reads the filter back from the config, so it reflects the write above, or the
        // stored choice when the index was invalid. Ordinals above 5 leave the shader state as it
        // was.
        switch (FilterUtils.filterFor(this.getCommonConfig().getFilter()).ordinal()) {
            case 0:
                this.getVintageParams().normalMode = true;
                break;
            case 1:
                ShaderState state = this.getVintageParams();
                // Case 1 sets explicit values: normal mode off, desaturation 0, brightness 0.4,
                // contrast 1.4; other fields keep their current values.
                state.normalMode = false;
                state.desaturation = 0.f;
                state.brightness = 0.4f;
                state.contrast = 1.4f;
                break;
            case 2:
                this.getVintageParams().applyPresetDefault();
                break;
            case 3:
                this.getVintageParams().applyPresetBleached();
                break;
            case 4:
                this.getVintageParams().applyPresetWarm();
                break;
            case 5:
                this.getVintageParams().applyPresetHighContrast();
        }
    }

    public final void applyAdjustments() {
        // The seven flags are copied first and updateFlags runs last, so it sees all of them;
        // config keys and shader fields differ, e.g. "vibration" feeds randomDefault and
        // "edge_fade" feeds wornEnabled.
        this.getVintageParams().borderEnabled = this.getCommonConfig().getFlag("border");
        this.getVintageParams().vignetteEnabled = this.getCommonConfig().getFlag("vignette");
        this.getVintageParams().grainEnabled = this.getCommonConfig().getFlag("grain");
        this.getVintageParams().leakEnabled = this.getCommonConfig().getFlag("light_leak");
        this.getVintageParams().randomDefault = this.getCommonConfig().getFlag("vibration");
        this.getVintageParams().screenEnabled = this.getCommonConfig().getFlag("screen");
        this.getVintageParams().wornEnabled = this.getCommonConfig().getFlag("edge_fade");
        this.getVintageParams().updateFlags();
    }

    /** Turns the effect at the given row on or off, keeps the choice and applies it. */
    public final void toggleEffect(int index) {
        flipEffect(index);
        applyAdjustments();
    }

    /**
     * Stores the exported frame in the FilmCamera album off the main thread; the result comes back
     * on the main thread as command 6, or 7 when it could not be stored.
     */
    public final void savePhoto(final ContentResolver resolver, final Bitmap frame) {
        LambdaObserver observer = new LambdaObserver(new FunctionConsumer(7, new CallbackAdapter(6, this)),
                new FunctionConsumer(8, new CallbackAdapter(7, this)), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // fromCallable forwards any exception that escapes writePhoto to the error consumer; an
        // IOException is caught inside and comes back as a failed SaveResult on the success path
        // instead.
        Observable.fromCallable(() -> writePhoto(resolver, frame, getCommonConfig()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // Kept in disposables, so the save is disposed along with the view model's other
        // subscriptions.
        this.disposables.add(observer);
    }

    /**
     * Writes the frame as a JPEG: from API 29 into MediaStore under DCIM/FilmCamera, hidden until it
     * is complete (nothing left to scan, so the name is empty); before that into the album folder,
     * whose path is then scanned. Full image quality, the setting's default, writes at 100, else 90.
     */
    public static SaveResult writePhoto(ContentResolver resolver, Bitmap frame, CommonConfig config) {
        // The setting is read on every save; if it is true or was never stored, quality is 100,
        // and if it is false, 90.
        int quality = config.getBoolean2("FULL_IMAGE_QUALITY", true) ? 100 : 90;
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentValues values = MediaFiles.pendingRow(".jpg", "image/jpeg");
                Uri row = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A null row means nothing was inserted, so the save fails with an empty path
                // before any stream is opened.
                if (row == null) {
                    return new SaveResult("", false);
                }
                // The try-with-resources closes the stream before the pending flag is cleared, so
                // the row becomes visible only after all bytes are written.
                try (OutputStream out = resolver.openOutputStream(row)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                // Clearing values first makes the update write only is_pending = 0 rather than the
                // row's initial fields again.
                values.clear();
                values.put("is_pending", 0);
                resolver.update(row, values, null, null);
                return new SaveResult("", true);
            }
            // Below API 29 the JPEG goes straight to a file path, and that path is returned so it
            // can be scanned.
            String path = MediaFiles.createImagePath();
            try (OutputStream out = new FileOutputStream(path)) {
                frame.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            return new SaveResult(path, true);
        } catch (IOException e) {
            return new SaveResult("", false);
        }
    }
}
