/*
 * Backs a film-style camera screen. It finds the newest item in the FilmCamera album, keeps
 * filter, ratio, timer and effect choices in CommonConfig, and copies them into the ShaderState
 * returned by getVintageParams. It also drives the capture countdown and the per-second recording
 * clock. Results reach the UI in two ways: through data-binding observable fields, and as integer
 * codes sent through errorEvent. The Rx chains here subscribe on io and deliver on the main
 * thread, and each observer is added to disposables. The recording clock needs handler set first,
 * which FilmViewModelFactory does.
 */
package app.camera.callbacks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import filter.FilterItem;

import com.google.android.gms.internal.measurement.a2_2;

import preview.ShaderState;

import c8.FilterUtils;

import io.reactivex.internal.functions.Functions;

import app.editor.panel.EditorViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import lambdas.ViewModelCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.gallery.MediaItem;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import app.camera.AspectRatio;
import app.camera.CommonConfig;
import app.camera.TimerMode;

import sorting.SortComparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

import tasks.ViewModelTask;

import app.core.viewmodel.VintageEditorViewModel;
import app.core.viewmodel.SingleLiveEvent;

public final class FilmViewModel extends VintageEditorViewModel {
    /**
     * Posts recordTick. It stays null until the factory sets it, so startRecordTimer,
     * stopRecordTimer and onRecordSecond all need it set first.
     */
    public Handler handler;
    public String filterName;
    public TransformState recorder;
    public final androidx.databinding.ObservableBoolean canRecord = new androidx.databinding.ObservableBoolean(true);
    public final androidx.databinding.ObservableInt durationSeconds = new androidx.databinding.ObservableInt(0);
    public final androidx.databinding.ObservableInt elapsedSeconds = new androidx.databinding.ObservableInt(0);
    public final androidx.databinding.ObservableBoolean isRecording = new androidx.databinding.ObservableBoolean(false);
    public final androidx.databinding.ObservableField statusText = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableBoolean isIdle = new androidx.databinding.ObservableBoolean(true);
    public final androidx.databinding.ObservableField timerText = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableField borderEnabled = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableBoolean flashOn = new androidx.databinding.ObservableBoolean(false);
    public final androidx.databinding.ObservableBoolean showGrid = new androidx.databinding.ObservableBoolean(false);
    public final androidx.databinding.ObservableField timeLabel = new androidx.databinding.ObservableField("00:00");
    public boolean pickPhoto = true;
    public boolean isPaused = false;
    public Uri thumbnailUri;
    public boolean hasImages;
    public Uri selectedUri;
    public int selectedIndex = 0;
    public final ViewModelTask refreshTrigger = new ViewModelTask(2, this);
    public String captureSavedPath;
    public final androidx.databinding.ObservableField thumbnail = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableField ratioLabel = new androidx.databinding.ObservableField();
    public final androidx.databinding.ObservableBoolean timerOn = new androidx.databinding.ObservableBoolean(false);
    /**
     * Each run calls onRecordSecond, which decides whether this same runnable is posted again for
     * the next second.
     */
    public final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            onRecordSecond();
        }
    };
    public boolean openGalleryPending;
    public boolean openEditorPending;

    /**
     * Queries the FilmCamera album for videos and images and hands the uri of the newest
     * item (or an empty uri) to the callback on the main thread.
     */
    public void loadMedia(final ContentResolver context) {
        setLoading(true);
        final List<MediaItem> list = new ArrayList<>();
        final Uri videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String displayName = "FilmCamera";
        // Only _ID and DATE_ADDED are read; the id is what builds each item's content Uri.
        final String[] queryProjection = {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED
        };
        // Both queries, and the sort below, run on the calling thread. Only the Uri chosen
        // afterwards goes through the io and main schedulers. A null cursor simply skips that
        // collection.
        final Cursor videoCursor =
                context.query(
                        videoCollection,
                        queryProjection,
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " =?",
                        new String[]{displayName},
                        MediaStore.MediaColumns.DATE_ADDED + " DESC");
        final Cursor imageCursor =
                context.query(
                        imageCollection,
                        queryProjection,
                        MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " =?",
                        new String[]{displayName},
                        MediaStore.MediaColumns.DATE_ADDED + " DESC");

        if (videoCursor != null) {
            // On failure the cursor is closed with the throwable attached and the error is
            // rethrown; on success closeFinally with null closes it. Either way it is closed once.
            try {
                final int idIndex = videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                final int dateIndex =
                        videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
                while (videoCursor.moveToNext()) {
                    final long id = videoCursor.getLong(idIndex);
                    final String date = videoCursor.getString(dateIndex);
                    // Video ids are appended to the video collection Uri and image ids to the
                    // image one, so items in the merged list keep the right content Uri.
                    final Uri uri = ContentUris.withAppendedId(videoCollection, id);
                    list.add(new MediaItem(id, uri, date));
                }
            } catch (final Throwable throwable) {
                CloseableKt.closeFinally(videoCursor, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(videoCursor, null);
        }

        if (imageCursor != null) {
            try {
                final int idIndex = imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                final int dateIndex =
                        imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
                while (imageCursor.moveToNext()) {
                    final long id = imageCursor.getLong(idIndex);
                    final String date = imageCursor.getString(dateIndex);
                    final Uri uri = ContentUris.withAppendedId(imageCollection, id);
                    list.add(new MediaItem(id, uri, date));
                }
            } catch (final Throwable throwable) {
                CloseableKt.closeFinally(imageCursor, throwable);
                throw throwable;
            }
            CloseableKt.closeFinally(imageCursor, null);
        }
        // The list is sorted with SortComparator(3) before index 0 is taken as the newest item;
        // the date is kept as a string.
        Collections.sort(list, new SortComparator(3));
        // An empty album still emits exactly one value, Uri.EMPTY, so the callback always runs
        // once.
        Observable single =
                list.isEmpty()
                        ? Observable.just(Uri.EMPTY)
                        : Observable.just(((MediaItem) list.get(0)).uri);
        // Loading is cleared here, before subscribing, while the callback runs later on the main
        // thread.
        setLoading(false);
        Scheduler io = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io, "io()");
        ObservableSubscribeOn subscribed = new ObservableSubscribeOn(single, io);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Mirrors the checks made before ObservableObserveOn is built: a null main scheduler
        // throws NullPointerException, and a non-positive Flowable.bufferSize() throws
        // IllegalArgumentException.
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = Flowable.bufferSize();
        if (bufferSize > 0) {
            Observable observed = new ObservableObserveOn(subscribed, mainThread, false, bufferSize);
            // Errors go to Functions.ON_ERROR_MISSING, which hands them to RxJavaPlugins as
            // unhandled errors rather than to this view model.
            LambdaObserver observer =
                    new LambdaObserver(
                                    new ViewModelCallback(
                                            1,
                                            this),
                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            observed.subscribe(observer);
            // Tracked in disposables like the saveCapture observer.
            disposables.add(observer);
        } else {
            throw new IllegalArgumentException(
                    a2_2.n(
                            "bufferSize > 0 required but it was ",
                            bufferSize));
        }
    }


    /**
     * Marks the filter at the given index as selected, stores it and applies the effect preset
     * of the stored filter.
     */
    public void selectFilter(int index) {
        List<FilterItem> list = this.filters;
        // An out-of-range index changes nothing here, but the preset switch below still runs for
        // whichever filter is already stored.
        if (0 <= index && index < list.size()) {
            // currentFilterBadge receives the filter's badge, which purchases keep current, and
            // startCountdown reads it as a boolean to refuse recording.
            this.currentFilterBadge = list.get(index).badgeVisible.get();
            int size = list.size();
            // Exactly one item ends up selected, and the plain field and the bound selectedState
            // always get the same value.
            for (int i = 0; i < size; i++) {
                FilterItem item = list.get(i);
                boolean selected;
                if (i == index) {
                    selected = true;
                } else {
                    selected = false;
                }
                item.selected = selected;
                item.selectedState.set(selected);
            }
            // Index 0 sets isFlashOn to false; any other index sets it to true.
            boolean nonDefault = index != 0;
            this.isFlashOn.set(nonDefault);
            // Stored by filter key, so the switch below reads back the filter just chosen.
            getCommonConfig().putString2("FILTER", ((FilterItem) list.get(index)).filter.key);
        }
        // Ordinals without a case leave the params unchanged. Case 1 sets grading values directly
        // instead of calling a preset, for example brightness 0.4 and contrast 1.4 with normalMode
        // off.
        switch (FilterUtils.filterFor(getCommonConfig().getFilter()).ordinal()) {
            case 1:
                ShaderState grade = getVintageParams();
                grade.normalMode = false;
                grade.desaturation = 0.0f;
                grade.brightness = 0.4f;
                grade.contrast = 1.4f;
                break;
            case 0:
                getVintageParams().normalMode = true;
                break;
            case 4:
                getVintageParams().applyPresetWarm();
                break;
            case 2:
                getVintageParams().applyPresetDefault();
                break;
            case 3:
                getVintageParams().applyPresetBleached();
                break;
            case 5:
                getVintageParams().applyPresetHighContrast();
                break;
        }
    }

    /**
     * Starts the recording countdown, or emits an error event.
     */
    public void startCountdown() {
        boolean filterLocked = this.currentFilterBadge;
        SingleLiveEvent event = this.errorEvent;
        // Checks run in order. A badged filter gives 15 before anything else is checked; then
        // canRecord false gives 7; then a zero delay gives 10 instead of a countdown.
        if (filterLocked) {
            event.setValue(15);
        } else if (this.canRecord.get()) {
            int delaySeconds = getCommonConfig().getTimerDelay().seconds;
            if (delaySeconds == 0) {
                event.setValue(10);
            } else {
                this.isIdle.set(false);
                // The delay becomes milliseconds in long arithmetic, so 3 seconds becomes 3000.
                // isIdle is cleared before the countdown starts.
                new RecordCountdown(this, delaySeconds * 1000L)
                        .start();
            }
        } else {
            event.setValue(7);
        }
    }

    /**
     * Apply all effect settings from the repository to the renderer.
     */
    public void applyEffects() {
        ShaderState renderer = getVintageParams();
        CommonConfig repository = getCommonConfig();
        // Two renderer fields differ in name from their keys: randomDefault reads "vibration" and
        // wornEnabled reads "edge_fade".
        renderer.borderEnabled = repository.getFlag("border");
        getVintageParams().vignetteEnabled = getCommonConfig().getFlag("vignette");
        getVintageParams().grainEnabled = getCommonConfig().getFlag("grain");
        getVintageParams().leakEnabled = getCommonConfig().getFlag("light_leak");
        getVintageParams().randomDefault = getCommonConfig().getFlag("vibration");
        getVintageParams().screenEnabled = getCommonConfig().getFlag("screen");
        getVintageParams().wornEnabled = getCommonConfig().getFlag("edge_fade");
        // updateFlags runs once, after all seven fields are assigned.
        getVintageParams().updateFlags();
    }

    /** Shows the stored aspect ratio and timer on their buttons. */
    public void showSettings() {
        ratioLabel.set(getCommonConfig().getAspectRatio().label);
        // timerOn is true for any mode other than TimerMode.DEFAULT.
        timerOn.set(getCommonConfig().getTimerDelay() != TimerMode.DEFAULT);
    }

    /** The flash button: turns the flash on or off and says which (event 5). */
    public void toggleFlash() {
        flashOn.set(!flashOn.get());
        // The event is sent after the flip, so observers read the new flashOn value.
        errorEvent.setValue(5);
    }

    /** The grid button: shows or hides the grid and says which (event 6). */
    public void toggleGrid() {
        showGrid.set(!showGrid.get());
        errorEvent.setValue(6);
    }

    /** The ratio button: 3:4, then 1:1, then 9:16; event 2 reopens the camera in the new ratio. */
    public void nextAspectRatio() {
        AspectRatio[] ratios = AspectRatio.values();
        // The modulo wraps the last ratio back to ordinal 0. With three values, ordinal 2 gives (2
        // + 1) % 3 = 0.
        AspectRatio next = ratios[(getCommonConfig().getAspectRatio().ordinal() + 1) % ratios.length];
        // The ratio is saved by its label, and showSettings refreshes the button before event 2 is
        // sent.
        getCommonConfig().putString2("ASPECT_RATIO", next.label);
        showSettings();
        errorEvent.setValue(2);
    }

    /** The timer button: off, then 3 seconds, then 10 seconds. */
    public void nextTimer() {
        TimerMode[] modes = TimerMode.values();
        TimerMode next = modes[(getCommonConfig().getTimerDelay().ordinal() + 1) % modes.length];
        // The mode is stored as its seconds in text, so a 10-second mode is stored as "10". Unlike
        // the ratio button, no event is sent.
        getCommonConfig().putString2(TimerMode.timerKey.toString(), String.valueOf(next.seconds));
        showSettings();
    }

    /** Starts counting a recording's seconds. */
    public void startRecordTimer() {
        // The counter and label are reset before the first tick is posted, one second later.
        elapsedSeconds.set(0);
        timeLabel.set("00:00");
        handler.postDelayed(recordTick, 1000L);
    }

    public void stopRecordTimer() {
        // Removing the single pending post ends the chain, because each tick posts the next one
        // itself.
        handler.removeCallbacks(recordTick);
    }

    /**
     * One more second of recording; at the record_time_limit that remote config stored (0 means
     * none), event 8 stops the recording, unless "remove ads" is bought.
     */
    public void onRecordSecond() {
        int seconds = elapsedSeconds.get() + 1;
        elapsedSeconds.set(seconds);
        // Formats minutes and seconds, so 75 seconds gives 01:15. Past 99 minutes the minute part
        // grows beyond two digits.
        timeLabel.set(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        long limit = getCommonConfig().getSharedPreferences().getLong("record_time_limit", 0L);
        // Reaching the limit posts no further tick, so counting stops there. With a limit of 60,
        // the 60th second sends event 8. A limit of 0 or below never stops the clock.
        if (limit > 0 && seconds >= limit && !getCommonConfig().getFlag("remove_ads")) {
            errorEvent.setValue(8);
        } else {
            handler.postDelayed(recordTick, 1000L);
        }
    }

    /**
     * Saves a captured frame into the FilmCamera album off the main thread; CallbackAdapter kinds 0
     * and 1 report the result.
     */
    public void saveCapture(final ContentResolver resolver, final Bitmap bitmap) {
        setLoading(true);
        // The first consumer receives the saved result and the second receives any error. Loading
        // is not cleared in this method.
        LambdaObserver observer =
                new LambdaObserver(
                        new FunctionConsumer(0, new CallbackAdapter(0, this)),
                        new FunctionConsumer(1, new CallbackAdapter(1, this)),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // writePhoto runs on an io thread, and its result or error comes back on the main thread.
        Observable.fromCallable(() -> EditorViewModel.writePhoto(resolver, bitmap, getCommonConfig()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        disposables.add(observer);
    }
}
