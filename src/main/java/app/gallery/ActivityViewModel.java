/*
 * Builds the gallery list from the device media store and tracks which entries are selected.
 * loadMedia queries videos and images in the FilmCamera bucket on the calling thread and merges
 * them into one sorted list of MediaItem. It then delivers that list through an RxJava chain that
 * emits on the IO scheduler and observes on the Android main thread. selectItem and
 * updateSelectionCount work on the items list together with the selectionEnabled flag and the
 * selectedCount counter, which data binding can observe.
 */
package app.gallery;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.measurement.a2_2;

import java.util.ArrayList;
import java.util.Collections;

import app.core.viewmodel.BaseViewModel;
import app.camera.callbacks.CallbackAdapter;
import app.camera.callbacks.FunctionConsumer;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import sorting.SortComparator;

public final class ActivityViewModel extends BaseViewModel {
    /**
     * Last in-range position passed to selectItem; out-of-range calls leave it unchanged.
     */
    public int currentPosition;
    public final MutableLiveData itemsEvent = new MutableLiveData();
    /**
     * Indexed by position in the selection methods; loadMedia never writes here itself and only
     * hands its result to the subscribed callbacks.
     */
    public final ArrayList items = new ArrayList();
    /**
     * When false, updateSelectionCount clears every item's selected flag and selectItem toggles
     * nothing.
     */
    public final ObservableBoolean selectionEnabled = new ObservableBoolean(false);
    public final ObservableInt selectedCount = new ObservableInt();
    public boolean autoSelect;

    /**
     * Both cursors are read to the end before any scheduling, so the query cost falls on the
     * thread that calls this method.
     */
    public final void loadMedia(final ContentResolver resolver) {
        this.setLoading(true);
        this.getAppWorkHelper();
        final ArrayList<MediaItem> mediaItems = new ArrayList<>();
        final Uri videoCollection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final Uri imagesCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        Cursor videoCursor  = resolver.query(videoCollection, new String[]{MediaStore.MediaColumns._ID,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED},
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{"FilmCamera"}, MediaStore.Video.Media.DATE_ADDED + " DESC");

        Cursor imageCursor = resolver.query(imagesCollection,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.Images.Media.DATE_ADDED},
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?", new String[]{"FilmCamera"},
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (videoCursor != null) {
            try {
                // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
                // missing, and that exception goes through the catch below.
                final int id = videoCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                final int duration = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                final int dateAdded = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);

                while (videoCursor.moveToNext()) {
                    final long itemId = videoCursor.getLong(id);
                    final long itemDuration = videoCursor.getLong(duration);
                    // The added date is kept as text, exactly as the cursor returns it.
                    final String itemDateAdded = videoCursor.getString(dateAdded);
                    final Uri fileCursor = ContentUris.withAppendedId(videoCollection, itemId);
                    Intrinsics.checkNotNullExpressionValue(fileCursor, "withAppendedId(\n        …     id\n                )");
                    final MediaItem item = new MediaItem(itemId, fileCursor, itemDateAdded);
                    item.duration.set(itemDuration);
                    // Videos carry the video flag and a duration, while images keep duration 0.
                    item.isVideo.set(true);
                    mediaItems.add(item);
                }
            } catch (Throwable error) {
                // On any failure the cursor is closed with the original error passed in, so an
                // exception from close is attached to it instead of replacing it, and the error is
                // rethrown unchanged.
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(videoCursor, error);
                    throw rethrown;
                }
            }
            // Normal path: the cursor is closed with no pending error.
            CloseableKt.closeFinally(videoCursor, null);
        }
        if (imageCursor != null) {
            try {
                final int id = imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                final int dateAdded = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);

                while (imageCursor.moveToNext()) {
                    final long itemId = imageCursor.getLong(id);
                    final String itemDateAdded = imageCursor.getString(dateAdded);
                    final Uri fileCursor = ContentUris.withAppendedId(imagesCollection, itemId);
                    Intrinsics.checkNotNullExpressionValue(fileCursor, "withAppendedId(\n        …     id\n                )");
                    final MediaItem item = new MediaItem(itemId, fileCursor, itemDateAdded);
                    item.isVideo.set(false);
                    mediaItems.add(item);
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(imageCursor, error);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(imageCursor, null);
        }
        // Each query is ordered only within itself, so the merged list, videos first and then
        // images, is sorted again as a whole.
        Collections.sort(mediaItems, new SortComparator(3));

        // just emits this one list as a single item and then completes.
        final Observable observable = Observable.just(mediaItems);
        this.getSchedulerProvider();
        // Lấy Scheduler cho luồng IO
        Scheduler ioScheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");

        // Tạo một Observable mới chạy trên luồng IO
        ObservableSubscribeOn subscribeOn = new ObservableSubscribeOn(observable, ioScheduler);
        // subscribeOn moves the emission to an IO thread and observeOn below hands the result to
        // the main thread, so the callbacks run where UI-bound state can be touched.
        Scheduler scheduler = AndroidSchedulers.mainThread();

        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // observeOn needs a positive buffer size; Flowable.bufferSize is the library default,
            // so the exception branch is reached only if that default is not positive.
            int bufferSize = Flowable.bufferSize();
            if (bufferSize > 0) {
                ObservableObserveOn flowable = new ObservableObserveOn(subscribeOn, scheduler, false, bufferSize);
                CallbackAdapter adapter = new CallbackAdapter(8, this);
                FunctionConsumer consumer1 = new FunctionConsumer(9, adapter);
                CallbackAdapter adapter2 = new CallbackAdapter(9, this);
                FunctionConsumer consumer2 = new FunctionConsumer(10, adapter2);
                // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order,
                // so consumer1 receives the list and consumer2 any error, while completion and
                // subscription do nothing.
                LambdaObserver callbacks = new LambdaObserver(consumer1, consumer2, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                flowable.subscribe(callbacks);
                // Added to disposables, the collection of subscriptions this view model holds.
                disposables.add(callbacks);
            } else {
                throw new IllegalArgumentException(a2_2.n("bufferSize > 0 required but it was ", bufferSize));
            }
        }
    }

    /**
     * A position outside the list, such as the -1 of a holder being removed, is ignored.
     */
    public final void selectItem(int position) {
        if (position >= 0 && position < this.items.size()) {
            // Recorded before the mode check, so it is updated whether or not selection mode is
            // on.
            this.currentPosition = position;
            // In selection mode the tap flips the item's flag and the count is rebuilt; otherwise
            // nothing is toggled and event code 5 is posted instead.
            if (selectionEnabled.mValue) {
                ((MediaItem) this.items.get(position)).selected.set(!((MediaItem) this.items.get(position)).selected.mValue);
                this.updateSelectionCount();
            } else {
                errorEvent.setValue(5);
            }
        }
    }

    public final void updateSelectionCount() {
        ArrayList<MediaItem> mediaItems = this.items;
        int count = 0;
        // Example: with selection on and items selected, unselected, selected, the count ends at
        // 2; with selection off all three are cleared and the count is 0.
        for (final MediaItem item : mediaItems) {
            if (selectionEnabled.mValue) {
                if (item.selected.mValue) {
                    ++count;
                }
            } else {
                item.selected.set(false);
            }
        }
        this.selectedCount.set(count);
    }
}
