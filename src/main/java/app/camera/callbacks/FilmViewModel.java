package app.camera.callbacks;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import filter.FilterItem;

import com.google.android.gms.internal.measurement.a2_2;

import effects.EffectSettings;

import c8.FilterUtils;

import handlers.DefaultHandlers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lambdas.ViewModelCallback;

import mainthread.MainSchedulers;

import media.MediaItem;

import observers.CallbackObserver;

import operators.JustObservable;
import operators.ObserveOnObservable;
import operators.SubscribeOnObservable;

import reactive.BaseObservable;

import scheduling.BufferSize;
import scheduling.WorkScheduler;

import schedulers.BackgroundSchedulers;

import settings.FilmSettingsRepository;

import sorting.IndexedComparator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;

import tasks.ViewModelTask;

import viewmodel.BaseFilmViewModel;
import viewmodel.EventLiveData;

public final class FilmViewModel extends BaseFilmViewModel {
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
    public final androidx.databinding.ObservableBoolean isSaving = new androidx.databinding.ObservableBoolean(false);
    public final androidx.databinding.ObservableBoolean isPausedState = new androidx.databinding.ObservableBoolean(false);
    public final androidx.databinding.ObservableField timeLabel = new androidx.databinding.ObservableField("00:00");
    public boolean isFirstRun = true;
    public boolean isPaused = false;
    public Uri thumbnailUri;
    public boolean hasImages;
    public Uri selectedUri;
    public int selectedIndex = 0;
    public final ViewModelTask refreshTrigger = new ViewModelTask(2, this);

    /**
     * Queries the FilmCamera album for videos and images and hands the uri of the newest
     * item (or an empty uri) to the callback on the main thread.
     */
    public void loadMedia(final ContentResolver context) {
        // Work before finishLoading() runs on the calling thread, so both MediaStore queries block
        // it until they return.
        beginLoading();
        final List<MediaItem> list = new ArrayList<>();
        final Uri videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        final String displayName = "FilmCamera";
        final String[] queryProjection = {
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED
        };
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
            try {
                final int idIndex = videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                final int dateIndex =
                        videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
                // Rows come newest first, but videos and images are appended to one list, so order
                // is only settled by the sort below.
                while (videoCursor.moveToNext()) {
                    final long id = videoCursor.getLong(idIndex);
                    final String date = videoCursor.getString(dateIndex);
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
        // The list is sorted with IndexedComparator(3) before index 0 is taken as the newest item;
        // the date is kept as a string.
        Collections.sort(list, new IndexedComparator(3));
        // An empty album yields Uri.EMPTY rather than null, so the callback always receives a
        // non-null uri.
        JustObservable single =
                list.isEmpty()
                        ? BaseObservable.just(Uri.EMPTY)
                        : BaseObservable.just(((MediaItem) list.get(0)).uri);
        finishLoading();
        WorkScheduler io = BackgroundSchedulers.IO;
        Intrinsics.checkNotNullExpressionValue(io, "io()");
        SubscribeOnObservable subscribed = new SubscribeOnObservable(single, io);
        WorkScheduler mainThread = MainSchedulers.MAIN;
        // The null and buffer-size checks run before subscribing, so a bad scheduler or buffer
        // size throws here and nothing is subscribed.
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        int bufferSize = BufferSize.DEFAULT;
        if (bufferSize > 0) {
            BaseObservable observed = new ObserveOnObservable(subscribed, mainThread, bufferSize);
            CallbackObserver observer =
                    new CallbackObserver(
                            new CallbackAdapter(
                                    0,
                                    new ViewModelCallback(
                                            1,
                                            this)),
                            DefaultHandlers.onError);
            observed.subscribe(observer);
            // The observer is added to disposables so clearing the view model can cancel a pending
            // delivery.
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
        // An out-of-range index changes no selection and saves nothing, yet the effect preset
        // below is still applied from the stored filter.
        if (0 <= index && index < list.size()) {
            // selectedFilterId receives the filter's locked flag, and startCountdown reads it as a
            // boolean to refuse recording.
            this.selectedFilterId = list.get(index).filter.locked;
            int size = list.size();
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
            // Only index 0 leaves isFlashOn false; any other valid index sets it true.
            boolean nonDefault = index != 0;
            this.isFlashOn.set(nonDefault);
            settings().save("FILTER", ((FilterItem) list.get(index)).info.key);
        }
        // The switch works on the filter read back from settings, not on the index, so a stored
        // filter drives the preset even when the index is invalid.
        switch (FilterUtils.filterFor(settings().getFilter()).ordinal()) {
            // Ordinal 1 sets grade values directly, for example strength 0.4 and scale 1.4 with
            // offset 0.
            case 1:
                EffectSettings grade = effects();
                grade.original = false;
                grade.offset = 0.0f;
                grade.strength = 0.4f;
                grade.scale = 1.4f;
                break;
            case 0:
                effects().original = true;
                break;
            case 4:
                effects().applyFourthPreset();
                break;
            case 2:
                effects().applySecondPreset();
                break;
            case 3:
                effects().applyThirdPreset();
                break;
            case 5:
                effects().applyFifthPreset();
                break;
        }
    }

    /**
     * Starts the recording countdown, or emits an error event.
     */
    public void startCountdown() {
        // Checks run in order: a locked filter gives event 15, recording not allowed gives 7, and
        // a zero timer gives 10.
        boolean filterLocked = this.selectedFilterId;
        EventLiveData event = this.errorEvent;
        if (filterLocked) {
            event.setValue(15);
        } else if (this.canRecord.get()) {
            int delaySeconds = settings().getTimer().seconds;
            if (delaySeconds == 0) {
                event.setValue(10);
            } else {
                this.isIdle.set(false);
                // The timer is in seconds and the countdown takes milliseconds, so 3 seconds
                // becomes 3000L; the long literal keeps the multiplication in long.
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
        EffectSettings renderer = effects();
        FilmSettingsRepository repository = settings();
        renderer.borderEnabled = repository.isEnabled("border");
        effects().vignetteEnabled = settings().isEnabled("vignette");
        effects().grainEnabled = settings().isEnabled("grain");
        effects().lightLeakEnabled = settings().isEnabled("light_leak");
        effects().vibrationEnabled = settings().isEnabled("vibration");
        effects().screenEnabled = settings().isEnabled("screen");
        effects().edgeFadeEnabled = settings().isEnabled("edge_fade");
        // applyChanges runs last, after every flag has been copied from the repository.
        effects().applyChanges();
    }
}
