/*
 * Turns callbacks from the editor screen into actions on an EditorActivity and its
 * EditorViewModel, as a one-argument Kotlin function object whose behaviour is fixed by the mode
 * given at construction. With mode 0 the argument is a Boolean that shows or hides the loading
 * indicator; with any other mode it is an integer event code that picks one action. The actions
 * load the picked photo or video into a bitmap or a looping MediaPlayer, add the preview view,
 * start a filtered video export into MediaStore or a file path, and then publish, delete or cancel
 * that export. Export state lives in activity fields (inputDescriptor, outputDescriptor,
 * outputUri, videoPath) that code 5 fills and codes 6, 7 and 10 close and then publish or delete,
 * so below API 29 those codes need videoPath set by code 5. Checked exceptions from streams and
 * descriptors leave invoke unwrapped.
 */
package app.editor.panel;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.measurement.a2_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.camera.callbacks.CallbackAdapter;
import app.camera.callbacks.FunctionConsumer;
import app.databinding.EditorPanelBaseBinding;
import io.reactivex.Flowable;
import app.gallery.MediaFiles;
import app.settings.MoreFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import composer.VideoComposer;
import exif.ExifEntry;
import exif.ExifReader;
import filters.ArtGlFilter;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import player.GlPlayerView;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableObserveOn;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.editor.EditorActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * Extends Kotlin's Lambda with arity 1, so an instance can be handed to any code expecting a
 * Function1. Both fields are final, so one instance always does the same kind of handling on the
 * same activity for its whole life.
 */
public final class EditorEventHandler extends Lambda implements Function1 {
    /**
     * Only 0 is special: it reads the argument as a Boolean loading flag. Every other value, of
     * any size or sign, reads the argument as a Number event code.
     */
    public final int mode;
    /**
     * Every branch acts on this activity. Event codes 2, 3, 5, 6, 7 and 8 also read its
     * editorViewModel and throw if that is not yet initialised; codes 0, 4, 9 and 10 do not touch
     * it.
     */
    public final EditorActivity activity;

    /**
     * The 1 passed up is the arity Kotlin's Lambda base class records for a one-argument function.
     */
    public EditorEventHandler(EditorActivity editorActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = editorActivity;
    }

    /**
     * Returns Unit on every path that does not throw. Event codes: 0 goes back, 2 loads the media,
     * 3 adds the image preview view, 4 opens MoreFragment, 5 starts a video export or posts a
     * delayed task for photos, 6 publishes the output and may show an ad, 7 deletes the output and
     * shows the export error message, 8 adds the video player view, 9 asks to confirm cancelling
     * and 10 deletes the partial video output.
     */
    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Every Throwable raised below, checked IOException from openInputStream,
        // openFileDescriptor or close included, is caught at the end and rethrown unchanged,
        // because invoke cannot declare checked exceptions.
        try {
            Unit unit = Unit.INSTANCE;
            EditorActivity editorActivity = this.activity;
            switch (this.mode) {
                case 0:
                    // Unboxing a null argument throws NullPointerException, and a non-Boolean
                    // argument throws ClassCastException; both pass through the outer catch
                    // unchanged.
                    if ((Boolean) obj) {
                        editorActivity.showLoading();
                    } else {
                        editorActivity.hideLoading();
                    }
                    return unit;
                default: {
                    // Any Number is accepted and truncated by intValue, so a Double of 2.9 is
                    // handled as code 2. A null argument throws NullPointerException here.
                    int intValue = ((Number) obj).intValue();
                    // Code 0 is tested before the inner switch and returns straight after the back
                    // press, so it never reaches the default case below.
                    if (intValue == 0) {
                        editorActivity.onBackPressed();
                        return unit;
                    }
                    switch (intValue) {
                        case 2: {
                            EditorViewModel editorViewModel = editorActivity.editorViewModel;
                            // Each null check of a lateinit-style property throws Kotlin's
                            // UninitializedPropertyAccessException naming that property; the throw
                            // null after it is never reached and only ends the branch for the
                            // compiler.
                            if (editorViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            // The flag is set before any work. For a photo, all decoding below
                            // runs on the calling thread before the observable is even built, so
                            // the indicator covers it.
                            editorViewModel.setLoading(true);
                            LambdaObserver observer;
                            // Photo path: the same uri is opened three times, once for the bounds,
                            // once for EXIF and once for the pixels, because each reader consumes
                            // its stream.
                            if (!editorViewModel.isVideo.get()) {
                                editorViewModel.getAppWorkHelper();
                                ContentResolver contentResolver = editorActivity.getContentResolver();
                                Intrinsics.checkNotNullExpressionValue(contentResolver, "context.contentResolver");
                                Uri uri = editorViewModel.uri;
                                if (uri == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                                    throw null;
                                }
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // With inJustDecodeBounds set, decodeStream allocates no pixels
                                // and only fills outWidth and outHeight, which the sample-size
                                // loop needs.
                                options.inJustDecodeBounds = true;
                                InputStream openInputStream = contentResolver.openInputStream(uri);
                                // closeFinally closes the stream once the decode ends; when the
                                // decode throws, the stream is still closed, any failure to close
                                // is added as suppressed to the original error, and that error is
                                // rethrown.
                                try {
                                    BitmapFactory.decodeStream(openInputStream, null, options);
                                } catch (Throwable th) {
                                    try {
                                        throw th;
                                    } finally {
                                        CloseableKt.closeFinally(openInputStream, th);
                                    }
                                }
                                CloseableKt.closeFinally(openInputStream, null);
                                // Pick a power-of-two sample size that keeps the bitmap under a quarter of the heap.
                                int maxMemory = (int) (25 * (Runtime.getRuntime().maxMemory() / 100));
                                // Example: a heap limit of 268,435,456 bytes gives 25 × 2,684,354
                                // = 67,108,850. An 8000 × 6000 photo needs 8000 × 6000 × 4 =
                                // 192,000,000 bytes at sample 1, too many, and 4000 × 3000 × 4 =
                                // 48,000,000 at sample 2, so i3 ends at 2. The 4 is bytes per
                                // ARGB_8888 pixel, and integer division rounds each side down.
                                int i3 = 1;
                                while (true) {
                                    if (((options.outWidth / i3) * (options.outHeight / i3)) * 4 <= maxMemory) {
                                        break;
                                    }
                                    i3 *= 2;
                                }
                                BitmapFactory.Options options2 = new BitmapFactory.Options();
                                // options2 leaves inJustDecodeBounds false, so the third stream
                                // decodes real pixels at the chosen power-of-two sample size.
                                options2.inSampleSize = i3;
                                InputStream openInputStream2 = contentResolver.openInputStream(uri);
                                float rotation;
                                // A null stream skips EXIF reading entirely and leaves the
                                // rotation at 0.
                                if (openInputStream2 != null) {
                                    int orientation;
                                    try {
                                        ExifReader exifReader = new ExifReader(openInputStream2);
                                        // A missing Orientation tag, or a value that fails to
                                        // parse as a number, falls back to 1, which maps to no
                                        // rotation below.
                                        ExifEntry entry = exifReader.getAttributeEntry("Orientation");
                                        if (entry != null) {
                                            try {
                                                orientation = entry.getIntValue(exifReader.byteOrder);
                                            } catch (NumberFormatException e) {
                                                orientation = 1;
                                            }
                                        } else {
                                            orientation = 1;
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            throw th;
                                        } finally {
                                            CloseableKt.closeFinally(openInputStream2, th);
                                        }
                                    }
                                    // EXIF orientation 3 gives 180, 6 gives 90 and 8 gives 270
                                    // degrees; every other value, including the mirrored ones 2,
                                    // 4, 5 and 7, gives 0. Example: a portrait phone shot tagged 6
                                    // yields rotation 90, so the matrix below rotates by -90.
                                    rotation = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90 : 180;
                                    // The stream is closed only on the success path here; the
                                    // catch above closes it on failure.
                                    CloseableKt.closeFinally(openInputStream2, null);
                                } else {
                                    rotation = 0.0f;
                                }
                                // The labelled blocks pick the source: a successful decode assigns
                                // source and breaks out of decoded, skipping the placeholder; a
                                // null bitmap breaks out of noBitmap, closes the stream and falls
                                // through to the placeholder.
                                InputStream openInputStream3 = contentResolver.openInputStream(uri);
                                Observable source;
                                decoded: {
                                    if (openInputStream3 != null) {
                                        noBitmap: {
                                            try {
                                                Bitmap bitmap = BitmapFactory.decodeStream(openInputStream3, null, options2);
                                                if (bitmap == null) {
                                                    break noBitmap;
                                                }
                                                Matrix matrix = new Matrix();
                                                // The flip about the horizontal axis is applied
                                                // first and the rotation second; the two do not
                                                // commute, so swapping these calls changes the
                                                // picture. createBitmap maps the whole source
                                                // through the matrix and shifts the result to start
                                                // at 0,0, and filter true smooths the resampled
                                                // pixels.
                                                matrix.postScale(1.0f, -1.0f);
                                                matrix.postRotate(-rotation);
                                                Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                                // The literal passed here only labels the null-check
                                                // failure message and plays no part in the bitmap.
                                                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(\n          \u2026   true\n                )");
                                                source = Observable.just(createBitmap);
                                            } catch (Throwable th) {
                                                try {
                                                    throw th;
                                                } finally {
                                                    CloseableKt.closeFinally(openInputStream3, th);
                                                }
                                            }
                                            CloseableKt.closeFinally(openInputStream3, null);
                                            break decoded;
                                        }
                                        CloseableKt.closeFinally(openInputStream3, null);
                                    }
                                    // Reached when the third stream is null or decodeStream
                                    // returns null, for example for data BitmapFactory cannot
                                    // read. A blank 100 × 100 bitmap is emitted instead of an
                                    // error, so the subscriber always receives a bitmap.
                                    Bitmap createBitmap2 = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                                    Intrinsics.checkNotNullExpressionValue(createBitmap2, "createBitmap(100, 100, Bitmap.Config.ARGB_8888)");
                                    source = Observable.just(createBitmap2);
                                }
                                editorViewModel.getSchedulerProvider();
                                // subscribeOn moves subscription to the io scheduler and observeOn
                                // moves delivery to the main thread. Because Observable.just
                                // already holds a finished value, only the hand-off changes
                                // threads; the decoding has already happened.
                                Scheduler ioScheduler = Schedulers.io();
                                Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
                                ObservableSubscribeOn subscribeOnSource = new ObservableSubscribeOn(source, ioScheduler);
                                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                                // The operators are built directly rather than through observeOn,
                                // so this null check and the positive buffer-size check below
                                // repeat the argument validation that method would do.
                                if (mainScheduler == null) {
                                    throw new NullPointerException("scheduler == null");
                                }
                                int bufferSize = Flowable.bufferSize();
                                if (bufferSize <= 0) {
                                    throw new IllegalArgumentException(a2_2.n("bufferSize > 0 required but it was ", bufferSize));
                                }
                                Observable observeOnSource = new ObservableObserveOn(subscribeOnSource, mainScheduler, false, bufferSize);
                                // Both the next and the error handler wrap editorViewModel;
                                // completion and subscription callbacks are empty. The numbers
                                // given to FunctionConsumer and CallbackAdapter select behaviour
                                // defined outside this class.
                                observer = new LambdaObserver(new FunctionConsumer(5, new CallbackAdapter(4, editorViewModel)), new FunctionConsumer(6, new CallbackAdapter(5, editorViewModel)), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                // Subscribing starts delivery; the LambdaObserver is also the
                                // Disposable registered with the view model after the if.
                                observeOnSource.subscribe(observer);
                            } else {
                                editorViewModel.getAppWorkHelper();
                                ContentResolver contentResolver2 = editorActivity.getContentResolver();
                                Intrinsics.checkNotNullExpressionValue(contentResolver2, "context.contentResolver");
                                Uri uri2 = editorViewModel.uri;
                                if (uri2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                                    throw null;
                                }
                                Observable playerSource;
                                // The player is created before the descriptor is opened so that
                                // the catch below can always release it.
                                MediaPlayer mediaPlayer = new MediaPlayer();
                                ParcelFileDescriptor parcelFileDescriptor = null;
                                try {
                                    parcelFileDescriptor = contentResolver2.openFileDescriptor(uri2, "r");
                                    if (parcelFileDescriptor != null) {
                                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                        mediaMetadataRetriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
                                        // Keys 18, 19 and 24 are MediaMetadataRetriever's video
                                        // width, height and rotation keys. A missing value becomes
                                        // 0; non-numeric text makes parseInt throw
                                        // NumberFormatException, which this catch does not handle,
                                        // so it leaves invoke.
                                        String extractMetadata = mediaMetadataRetriever.extractMetadata(18);
                                        int parseInt = extractMetadata != null ? Integer.parseInt(extractMetadata) : 0;
                                        String extractMetadata2 = mediaMetadataRetriever.extractMetadata(19);
                                        int parseInt2 = extractMetadata2 != null ? Integer.parseInt(extractMetadata2) : 0;
                                        String extractMetadata3 = mediaMetadataRetriever.extractMetadata(24);
                                        int parseInt3 = extractMetadata3 != null ? Integer.parseInt(extractMetadata3) : 0;
                                        // The raw width, height and rotation from the metadata are
                                        // written to bl.M, bl.N and bl.L before the two ratios
                                        // below are computed from them.
                                        bl.M = parseInt;
                                        bl.N = parseInt2;
                                        bl.L = parseInt3;
                                        float[] fArr = bl.K;
                                        // The first entry is min(width, height) / width and the
                                        // second is min(width, height) / height. Example: a 1920 ×
                                        // 1080 video gives 1080 / 1920 = 0.5625 and 1080 / 1080 =
                                        // 1.0; a 1080 × 1920 video gives 1.0 and 0.5625. The sizes
                                        // are as stored, before any rotation.
                                        float shortSide = Math.min(parseInt, parseInt2);
                                        int videoWidth = bl.M;
                                        fArr[0] = shortSide / videoWidth;
                                        fArr[1] = (float) Math.min(videoWidth, bl.N) / bl.N;
                                        // The retriever is released before the player reads the
                                        // same descriptor; both use the file descriptor of this
                                        // one ParcelFileDescriptor.
                                        mediaMetadataRetriever.release();
                                        mediaPlayer.setDataSource(parcelFileDescriptor.getFileDescriptor());
                                        // prepare() blocks on the calling thread until the player
                                        // is ready, so the player is prepared before the
                                        // observable exists; looping makes the preview repeat.
                                        mediaPlayer.prepare();
                                        mediaPlayer.setLooping(true);
                                        parcelFileDescriptor.close();
                                    }
                                    // If openFileDescriptor returned null, the player reaches this
                                    // line with no data source and is still emitted to the
                                    // subscriber.
                                    playerSource = Observable.just(mediaPlayer);
                                } catch (IOException e) {
                                    // A source that fails to read or prepare frees the player
                                    // and its descriptor.
                                    mediaPlayer.release();
                                    if (parcelFileDescriptor != null) {
                                        try {
                                            parcelFileDescriptor.close();
                                        } catch (IOException closeError) {
                                        }
                                    }
                                    // The emitted error is a new Throwable with no message or
                                    // cause; the IOException caught above is not passed to the
                                    // subscriber.
                                    Throwable error = new Throwable();
                                    Callable errorSupplier = Functions.justCallable(error);
                                    playerSource = new ObservableError(errorSupplier);
                                }
                                editorViewModel.getSchedulerProvider();
                                Scheduler ioScheduler2 = Schedulers.io();
                                Intrinsics.checkNotNullExpressionValue(ioScheduler2, "io()");
                                // Same scheduling as the photo path: subscription on io, delivery
                                // on the main thread, with the default buffer size.
                                ObservableSubscribeOn subscribeOnSource2 = new ObservableSubscribeOn(playerSource, ioScheduler2);
                                Scheduler mainScheduler2 = AndroidSchedulers.mainThread();
                                if (mainScheduler2 == null) {
                                    throw new NullPointerException("scheduler == null");
                                }
                                int bufferSize2 = Flowable.bufferSize();
                                if (bufferSize2 <= 0) {
                                    throw new IllegalArgumentException(a2_2.n("bufferSize > 0 required but it was ", bufferSize2));
                                }
                                Observable observeOnSource2 = new ObservableObserveOn(subscribeOnSource2, mainScheduler2, false, bufferSize2);
                                // The video handlers also wrap editorViewModel, with their own
                                // FunctionConsumer and CallbackAdapter numbers, and empty
                                // completion and subscription callbacks.
                                observer = new LambdaObserver(new FunctionConsumer(3, new CallbackAdapter(2, editorViewModel)), new FunctionConsumer(4, new CallbackAdapter(3, editorViewModel)), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                                observeOnSource2.subscribe(observer);
                            }
                            // Whichever observer the branch built is kept in the view model's
                            // disposables, so it can be disposed along with them.
                            editorViewModel.disposables.add(observer);
                            break;
                        }
                        case 3: {
                            // Each call creates and adds a new view; no view added by an earlier
                            // call is removed here.
                            FilterGLView imageRenderView = new FilterGLView(editorActivity);
                            editorActivity.imageRenderView = imageRenderView;
                            EditorViewModel editorViewModel = editorActivity.editorViewModel;
                            if (editorViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            // The bitmap must already be set on the view model, normally after
                            // code 2 has delivered it; otherwise
                            // UninitializedPropertyAccessException naming imageBitmap is thrown
                            // before the view is added.
                            Bitmap bitmap = editorViewModel.bitmap;
                            if (bitmap == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imageBitmap");
                                throw null;
                            }
                            imageRenderView.setImageBitmap(bitmap);
                            // The view reports export events to the activity's exportListener.
                            imageRenderView.setExportListener(editorActivity.exportListener);
                            FrameLayout frameLayout = ((EditorPanelBaseBinding) editorActivity.getBinding()).layoutEditor;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutEditor");
                            EditorViewModel editorViewModel2 = editorActivity.editorViewModel;
                            if (editorViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            int i = editorViewModel2.mediaWidth.get();
                            int i2 = editorViewModel2.mediaHeight.get();
                            // The view is sized from the container's current size and from the
                            // mediaWidth and mediaHeight values. This depends on the container
                            // having been laid out first.
                            frameLayout.addView(imageRenderView, EditorActivity.createAspectLayoutParams(frameLayout.getWidth(), frameLayout.getHeight(), i, i2));
                            break;
                        }
                        case 4: {
                            // Four animation resource ids, the in_from_bottom and out_to_bottom
                            // pair given twice, are passed with the fragment class to the
                            // activity's addFragment.
                            int[] iArr = {R.anim.in_from_bottom, R.anim.out_to_bottom, R.anim.in_from_bottom, R.anim.out_to_bottom};
                            editorActivity.addFragment(MoreFragment.class, iArr);
                            break;
                        }
                        case 5: {
                            EditorViewModel editorViewModel = editorActivity.editorViewModel;
                            if (editorViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            // Only video is exported here; for a photo the case skips to the
                            // delayed EditorRunnable posted at the end.
                            if (editorViewModel.isVideo.get()) {
                                MediaPlayer mediaPlayer = editorViewModel.mediaPlayer;
                                // The preview player is paused only if it exists and is playing;
                                // stop and release run below whenever it is non-null, and the
                                // field is then nulled so later code sees no player.
                                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                }
                                EditorViewModel editorViewModel2 = editorActivity.editorViewModel;
                                if (editorViewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                    throw null;
                                }
                                MediaPlayer mediaPlayer2 = editorViewModel2.mediaPlayer;
                                if (mediaPlayer2 != null) {
                                    mediaPlayer2.stop();
                                }
                                MediaPlayer mediaPlayer3 = editorViewModel2.mediaPlayer;
                                if (mediaPlayer3 != null) {
                                    mediaPlayer3.release();
                                }
                                editorViewModel2.mediaPlayer = null;
                                // The base fragment shader has a ____FUNCTION_ART_FILTER____
                                // placeholder that is replaced by an art_filter function, and main
                                // writes its colour with alpha 1. art_filter returns a fixed dark
                                // grey outside the band cropLimitStart to cropLimitEnd of
                                // vTextureCoord.y; inside the band it returns the raw texture when
                                // isNormal is 1, and otherwise applies the tint, leak, grain,
                                // canvas, vignette, worn and border effects driven by the
                                // uniforms. Code 8 builds an identical copy, so a change to one
                                // copy affects only its own path.
                                ArtGlFilter artGlFilter = new ArtGlFilter(editorActivity.getResources(), "precision mediump float;\nuniform  float noiseRandom;\nuniform  float noiseRandom2;\nuniform sampler2D sTexture;\nuniform vec2 uPixelSize;\nvarying vec2 vTextureCoord;\nuniform float imageWidth;\nuniform float imageHeight;\nvarying vec2 fTexCoords;\nuniform  float fContrast;\nuniform  float fBrightness;\nuniform  float desaturation;\nuniform  float redShadow;\nuniform  float redHighs;\nuniform  float greenShadow;\nuniform  float greenHighs;\nuniform  float blueShadow;\nuniform  float blueHighs;\nuniform  float vignette;\nuniform  float worn;\nuniform  float leak;\nuniform  float grain;\nuniform  float screen;\nuniform  float randomSine;\nuniform  float randomLeakX;\nuniform  float randomLeakY;\nuniform  float random;\nuniform  float random2;\nuniform int border;\nuniform  sampler2D previewTexture;\nuniform  sampler2D noiseTexture;\nuniform  sampler2D canvasTexture;\nconst float PI = 3.14159265;\nconst vec3 W = vec3(0.2125, 0.7154, 0.0721);\nvec3 brightness(vec3 color, float fBrightness) {\nfloat scaled = fBrightness / 2.0;\nif (scaled < 0.0) {\nreturn color * (1.0 + scaled);\n} else {\nreturn color + ((1.0 - color) * scaled);\n}\n}\nvec3 contrast(vec3 color, float fContrast) {\nconst float PI = 3.14159265;\nreturn min(vec3(1.0), ((color - 0.5) * (tan((fContrast + 1.0) * PI / 4.0) ) + 0.5));\n}\nvec3 saturation(vec3 color, float sat) {\nfloat luminance = dot(color, W);\nvec3 gray = vec3(luminance, luminance, luminance);\nvec3 satColor = mix(gray, color, sat+1.0);\nreturn satColor;\n}\nvec3 overlay(vec3 overlayComponent, vec3 underlayComponent, float alpha) {\nvec3 underlay = underlayComponent * alpha;\nreturn underlay * (underlay + (2.0 * overlayComponent * (1.0 - underlay)));\n}\nvec3 multiplyWithAlpha(vec3 overlayComponent, float alpha, vec3 underlayComponent) {\nreturn underlayComponent * overlayComponent * alpha;\n}\nvec3 screenPixelComponent(vec3 maskPixelComponent, float alpha, vec3 imagePixelComponent) {\nreturn 1.0 - (1.0 - (maskPixelComponent * alpha)) * (1.0 - imagePixelComponent);\n}\nvec3 ovelayBlender(vec3 Color, vec3 filter){\nvec3 filter_result;\nfloat luminance = dot(filter, W);\nif(luminance < 0.5)\nfilter_result = 2. * filter * Color;\nelse\nfilter_result = 1. - (1. - (2. *(filter - 0.5)))*(1. - Color);\nreturn filter_result;\n}\n____FUNCTION_ART_FILTER____\nvoid main() {\nvec3 color = art_filter();\ngl_FragColor = vec4(color, 1.0);\n}\n".replace("____FUNCTION_ART_FILTER____", "uniform int isNormal;\nuniform float cropLimitStart;\nuniform float cropLimitEnd;\nuniform int isSquare;\nvec3 art_filter()\n{\nif((vTextureCoord.y >= cropLimitStart) &&  (vTextureCoord.y <= cropLimitEnd)) {if(isNormal == 1){\nreturn texture2D(sTexture, vTextureCoord).rgb;\n}else{\nvec3 centralPixel;\nfloat intensity;\nvec2 modTexCoords = vTextureCoord;\nfloat random_const = (randomSine / 2.0);\nmodTexCoords.x += random_const * step(0.5, random);\nmodTexCoords.x -= random_const * step(random, 0.5);\nmodTexCoords.y += random_const * step(random2, 0.5);\nmodTexCoords.y -= random_const * step(0.5, random2);\nfloat spacing = ((imageHeight - imageWidth) / imageHeight) / 4.0; //tham so dung de tao vung bound \u0111en\nif(isSquare == 0){spacing = 0.0;}\ncentralPixel = texture2D(previewTexture, modTexCoords).xyz;\nintensity = min(1.0, (0.2126*centralPixel.x) + (0.7152*centralPixel.y) + (0.0722*centralPixel.z));\nfloat blue_intensity = (blueHighs * intensity);\nfloat red_intensity = (redHighs * intensity);\nfloat green_intensity = (greenHighs * intensity);\ncentralPixel.x -= blue_intensity + green_intensity;\ncentralPixel.y -= blue_intensity + red_intensity;\ncentralPixel.z -= green_intensity  + red_intensity;\nfloat pow_three = pow((1.0-intensity), 3.0);\ncentralPixel.x += pow_three * redShadow;\ncentralPixel.y += pow_three * greenShadow;\ncentralPixel.z += pow_three * blueShadow;\nfloat leakAmount = abs(vTextureCoord.x - randomLeakX);\nleakAmount = max(0.0, (0.6 - leakAmount));\nleakAmount = max(0.0, leakAmount - abs(modTexCoords.y - randomLeakY) * 0.1);\nleakAmount = leakAmount * leak;\ncentralPixel.r += leakAmount * (4.0 + randomLeakX);\ncentralPixel.g += leakAmount * (2.0 - randomLeakX);\nvec3 LumCoeff = vec3(0.2125, 0.7154, 0.0721);\nvec3 brtColor = centralPixel * (fBrightness + (mix(-1.0, 1.0, step(0.5, random)) * (random/10.0)));\nvec3 intensity2 = vec3(dot(brtColor, LumCoeff));\nvec3 satColor = mix(intensity2, brtColor, desaturation + leakAmount*3.0);\ncentralPixel = mix(vec3(0.5), satColor, fContrast);\nvec3 noise = vec3(0.0);\nnoise += step(0.5, noiseRandom) * texture2D(noiseTexture, modTexCoords / (2.5 - noiseRandom*2.0)).xyz;\nnoise += step(noiseRandom, 0.5) * texture2D(noiseTexture, vec2((1.0-modTexCoords.x) / (2.5 - noiseRandom*2.0), modTexCoords.y / (2.5 - noiseRandom*2.0))).xyz;\ncentralPixel /= max(vec3(1.0), (noise + 1.0) * step(0.1, grain) * step(0.8, noiseRandom));\ncentralPixel += step(0.1, grain) * (texture2D(noiseTexture, vTextureCoord + vec2(noiseRandom, noiseRandom2)).a / 17.0);\nvec3 mixedPixel = (0.5 * centralPixel) + (0.5 * texture2D(canvasTexture, modTexCoords).xyz);\ncentralPixel = mix(mixedPixel, centralPixel, step(screen, 0.1));\nfloat sides = pow(abs(max(0.0, min(1.0, modTexCoords.x + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.x))) )) - 0.5), 3.0);\nfloat tops =  pow(abs(modTexCoords.y - 0.5), 3.0);\ncentralPixel -= (sides * (1.0 + randomSine * 40.0)) * (vignette);\ncentralPixel -= (tops * (1.0 + randomSine * 40.0)) * (vignette);\ncentralPixel += sides * worn;\ncentralPixel += tops * worn;\nfloat distX = abs(min(1.0, modTexCoords.x) - 0.5) + randomSine;\nif (border == 0) { distX = 0.1;}\nfloat distY = abs(min(1.0, modTexCoords.y + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.y))) ) - 0.5); \nif (border == 0) { distY = 0.1;}\nfloat p = 6.0; if(isSquare == 1){p = 5.0;}\nfloat xD = pow(distX, 6.0) * 66.0; // x\nfloat yD = pow(distY, p) * 66.0; // y\ncentralPixel *= clamp(min(1.0, (max(0.0,(1.0-xD)) * max(0.0,(1.0-yD)) * 5.0)), 0.1, 1.0) - 0.1;\nreturn centralPixel;}\n} else { return vec3(0.2235, 0.2157, 0.2157);\n}}\n"));
                                ContentResolver contentResolver = editorActivity.getContentResolver();
                                EditorViewModel editorViewModel3 = editorActivity.editorViewModel;
                                if (editorViewModel3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                    throw null;
                                }
                                Uri uri = editorViewModel3.uri;
                                if (uri == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("uri");
                                    throw null;
                                }
                                // A null descriptor ends the case with nothing started. A non-null
                                // one is kept on the activity so codes 6, 7 and 10 can close it.
                                ParcelFileDescriptor sourceDescriptor = contentResolver.openFileDescriptor(uri, "r");
                                if (sourceDescriptor != null) {
                                    editorActivity.inputDescriptor = sourceDescriptor;
                                    // From API 29 the output is a MediaStore video row written
                                    // through a descriptor; on older versions it is a file path.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        // The display name is fc_ plus the current time in
                                        // milliseconds, so a clock reading of 12345 gives
                                        // fc_12345.mp4, stored under a subfolder of DCIM.
                                        String displayName = "fc_" + System.currentTimeMillis();
                                        // The activity's ContentValues object is reused by codes 5
                                        // and 6, so it is cleared before each use to drop keys
                                        // left from the last one.
                                        editorActivity.getContentValues().clear();
                                        editorActivity.getContentValues().put("_display_name", displayName + ".mp4");
                                        editorActivity.getContentValues().put("mime_type", "video/mp4");
                                        editorActivity.getContentValues().put("relative_path", Environment.DIRECTORY_DCIM + "/FilmCamera");
                                        // is_pending 1 keeps the new row pending until code 6 sets
                                        // it back to 0, or until code 7 or 10 deletes the row.
                                        editorActivity.getContentValues().put("is_pending", Integer.valueOf(1));
                                        // insert can return null, and that null is still stored in
                                        // outputUri; then no export starts, while inputDescriptor
                                        // stays open until code 6, 7 or 10 closes it.
                                        Uri outputUri = editorActivity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, editorActivity.getContentValues());
                                        editorActivity.outputUri = outputUri;
                                        if (outputUri != null) {
                                            // The output is opened read-write; a null descriptor
                                            // again means no export starts.
                                            ParcelFileDescriptor destinationDescriptor = editorActivity.getContentResolver().openFileDescriptor(outputUri, "rw");
                                            if (destinationDescriptor != null) {
                                                editorActivity.outputDescriptor = destinationDescriptor;
                                                EditorViewModel editorViewModel4 = editorActivity.editorViewModel;
                                                if (editorViewModel4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                                    throw null;
                                                }
                                                FileDescriptor fileDescriptor = sourceDescriptor.getFileDescriptor();
                                                Intrinsics.checkNotNullExpressionValue(fileDescriptor, "sourceFD.fileDescriptor");
                                                FileDescriptor fileDescriptor2 = destinationDescriptor.getFileDescriptor();
                                                Intrinsics.checkNotNullExpressionValue(fileDescriptor2, "destinationFD.fileDescriptor");
                                                // The composer reads from the source descriptor and
                                                // writes to the destination descriptor, uses the
                                                // shader filter built above, and reports to the view
                                                // model's transcodeListener.
                                                VideoComposer videoComposer = new VideoComposer(fileDescriptor, fileDescriptor2);
                                                videoComposer.fillMode = 2;
                                                videoComposer.filter = artGlFilter;
                                                videoComposer.listener = editorViewModel4.transcodeListener;
                                                // A single-thread executor is created only when the
                                                // composer has none, so the compose task runs off
                                                // the calling thread.
                                                if (videoComposer.executor == null) {
                                                    videoComposer.executor = Executors.newSingleThreadExecutor();
                                                }
                                                videoComposer.executor.execute(new VideoComposeTask(videoComposer));
                                                // The composer is stored on the view model only
                                                // after its task has been queued.
                                                editorViewModel4.transcoder = videoComposer;
                                            }
                                        }
                                        // Leaves case 5 on API 29 and above, so the file-path code
                                        // below runs only on older versions.
                                        break;
                                    }
                                    // The path is kept on the activity because codes 6, 7 and 10
                                    // read it there and throw if it was never set.
                                    editorActivity.videoPath = MediaFiles.createVideoPath();
                                    EditorViewModel editorViewModel5 = editorActivity.editorViewModel;
                                    if (editorViewModel5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                        throw null;
                                    }
                                    FileDescriptor fileDescriptor3 = sourceDescriptor.getFileDescriptor();
                                    Intrinsics.checkNotNullExpressionValue(fileDescriptor3, "sourceFD.fileDescriptor");
                                    String videoPath = editorActivity.videoPath;
                                    if (videoPath == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("videoPath");
                                        throw null;
                                    }
                                    // This constructor takes an output path instead of a
                                    // descriptor; the other settings match the MediaStore branch.
                                    VideoComposer videoComposer2 = new VideoComposer(fileDescriptor3, videoPath);
                                    videoComposer2.fillMode = 2;
                                    videoComposer2.filter = artGlFilter;
                                    videoComposer2.listener = editorViewModel5.transcodeListener;
                                    if (videoComposer2.executor == null) {
                                        videoComposer2.executor = Executors.newSingleThreadExecutor();
                                    }
                                    videoComposer2.executor.execute(new VideoComposeTask(videoComposer2));
                                    editorViewModel5.transcoder = videoComposer2;
                                }
                                break;
                            }
                            // For photos a main-looper task, EditorRunnable with kind 0, runs 100
                            // ms later instead of an export.
                            new Handler(Looper.getMainLooper()).postDelayed(new EditorRunnable(editorActivity, 0), 100L);
                            break;
                        }
                        case 6: {
                            EditorViewModel editorViewModel = editorActivity.editorViewModel;
                            if (editorViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            if (editorViewModel.isVideo.get()) {
                                // Both descriptors from code 5 are closed; either may be null if
                                // that code stopped early.
                                ParcelFileDescriptor parcelFileDescriptor = editorActivity.inputDescriptor;
                                if (parcelFileDescriptor != null) {
                                    parcelFileDescriptor.close();
                                }
                                ParcelFileDescriptor parcelFileDescriptor2 = editorActivity.outputDescriptor;
                                if (parcelFileDescriptor2 != null) {
                                    parcelFileDescriptor2.close();
                                }
                                // From API 29, clearing is_pending on the row makes the pending
                                // video final; a null outputUri skips this.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    Uri outputUri = editorActivity.outputUri;
                                    if (outputUri != null) {
                                        editorActivity.getContentValues().clear();
                                        editorActivity.getContentValues().put("is_pending", Integer.valueOf(0));
                                        editorActivity.getContentResolver().update(outputUri, editorActivity.getContentValues(), null, null);
                                    }
                                } else {
                                    String videoPath = editorActivity.videoPath;
                                    if (videoPath == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("videoPath");
                                        throw null;
                                    }
                                    // On older versions a media-scanner broadcast with the file's
                                    // uri asks the system to index the new video.
                                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent.setData(Uri.fromFile(new File(videoPath)));
                                    editorActivity.sendBroadcast(intent);
                                }
                            } else {
                                // For photos captureSavedPath must be initialised; an empty string
                                // skips the scan, so "" sends no broadcast.
                                String savedPath = editorViewModel.captureSavedPath;
                                if (savedPath == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("captureSavedPath");
                                    throw null;
                                }
                                if (savedPath.length() > 0) {
                                    EditorViewModel editorViewModel2 = editorActivity.editorViewModel;
                                    if (editorViewModel2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                        throw null;
                                    }
                                    String savedPath2 = editorViewModel2.captureSavedPath;
                                    if (savedPath2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("captureSavedPath");
                                        throw null;
                                    }
                                    Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                    intent2.setData(Uri.fromFile(new File(savedPath2)));
                                    editorActivity.sendBroadcast(intent2);
                                }
                            }
                            EditorViewModel editorViewModel3 = editorActivity.editorViewModel;
                            if (editorViewModel3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            boolean adShown;
                            // The ad is shown only when remove_ads is false (default false),
                            // show_ads is true (default true) and interstitialAd is non-null.
                            // Example: remove_ads true gives adShown false whatever show_ads
                            // holds.
                            if (!editorViewModel3.getCommonConfig().getSharedPreferences().getBoolean("remove_ads", false)) {
                                EditorViewModel editorViewModel4 = editorActivity.editorViewModel;
                                if (editorViewModel4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                    throw null;
                                }
                                if (editorViewModel4.getCommonConfig().getSharedPreferences().getBoolean("show_ads", true)) {
                                    InterstitialAd interstitialAd = editorActivity.interstitialAd;
                                    if (interstitialAd != null) {
                                        interstitialAd.show(editorActivity);
                                        adShown = true;
                                    } else {
                                        adShown = false;
                                    }
                                } else {
                                    adShown = false;
                                }
                            } else {
                                adShown = false;
                            }
                            // When no ad was shown, EditorRunnable with kind 1 is posted 500 ms
                            // later; when an ad was shown, nothing is posted here.
                            if (!adShown) {
                                new Handler(Looper.getMainLooper()).postDelayed(new EditorRunnable(editorActivity, 1), 500L);
                            }
                            break;
                        }
                        case 7: {
                            // changesSaved is set before any cleanup, so it is true even if a
                            // later step throws.
                            editorActivity.changesSaved = true;
                            EditorViewModel editorViewModel = editorActivity.editorViewModel;
                            if (editorViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            if (editorViewModel.isVideo.get()) {
                                // The descriptors are closed before the output is deleted: the
                                // MediaStore row from API 29, the file at videoPath on older
                                // versions.
                                ParcelFileDescriptor parcelFileDescriptor = editorActivity.inputDescriptor;
                                if (parcelFileDescriptor != null) {
                                    parcelFileDescriptor.close();
                                }
                                ParcelFileDescriptor parcelFileDescriptor2 = editorActivity.outputDescriptor;
                                if (parcelFileDescriptor2 != null) {
                                    parcelFileDescriptor2.close();
                                }
                                if (Build.VERSION.SDK_INT >= 29) {
                                    Uri outputUri = editorActivity.outputUri;
                                    if (outputUri != null) {
                                        editorActivity.getContentResolver().delete(outputUri, null, null);
                                    }
                                } else {
                                    String videoPath = editorActivity.videoPath;
                                    if (videoPath == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("videoPath");
                                        throw null;
                                    }
                                    // File.delete returns false and throws nothing when the file
                                    // is absent; the result is not checked.
                                    new File(videoPath).delete();
                                }
                            } else {
                                String savedPath = editorViewModel.captureSavedPath;
                                if (savedPath == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("captureSavedPath");
                                    throw null;
                                }
                                // For photos the saved file is deleted only when the path is
                                // non-empty.
                                if (savedPath.length() > 0) {
                                    EditorViewModel editorViewModel2 = editorActivity.editorViewModel;
                                    if (editorViewModel2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                        throw null;
                                    }
                                    String savedPath2 = editorViewModel2.captureSavedPath;
                                    if (savedPath2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("captureSavedPath");
                                        throw null;
                                    }
                                    new File(savedPath2).delete();
                                }
                            }
                            // The message dialog shows the export_error_message string after the
                            // cleanup above.
                            String string = editorActivity.getString(R.string.export_error_message);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.export_error_message)");
                            editorActivity.showMessageDialog(string);
                            break;
                        }
                        case 8: {
                            // A new player view is created on each call and stored on the activity
                            // before it is set up, so playerView refers to it below.
                            GlPlayerView glPlayerView = new GlPlayerView(editorActivity);
                            editorActivity.playerView = glPlayerView;
                            EditorViewModel editorViewModel = editorActivity.editorViewModel;
                            if (editorViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            // The view takes its aspect from the view model and reports surface
                            // events through an EditorSurfaceListener bound to the activity.
                            glPlayerView.setVideoAspect(editorViewModel.videoAspect);
                            glPlayerView.setSurfaceListener(new EditorSurfaceListener(editorActivity));
                            FrameLayout frameLayout = ((EditorPanelBaseBinding) editorActivity.getBinding()).layoutEditor;
                            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutEditor");
                            EditorViewModel editorViewModel2 = editorActivity.editorViewModel;
                            if (editorViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("editorViewModel");
                                throw null;
                            }
                            int i = editorViewModel2.mediaWidth.get();
                            int i2 = editorViewModel2.mediaHeight.get();
                            // Sized like the image view in code 3, from the container's current
                            // size and the media width and height, so it also needs the container
                            // laid out.
                            frameLayout.addView(glPlayerView, EditorActivity.createAspectLayoutParams(frameLayout.getWidth(), frameLayout.getHeight(), i, i2));
                            GLSurfaceView gLSurfaceView = editorActivity.playerView;
                            if (gLSurfaceView != null) {
                                // onResume on the GLSurfaceView resumes its rendering thread; the
                                // field is read back and null-checked before the call.
                                gLSurfaceView.onResume();
                            }
                            ArtGlFilter artGlFilter = new ArtGlFilter(editorActivity.getResources(), "precision mediump float;\nuniform  float noiseRandom;\nuniform  float noiseRandom2;\nuniform sampler2D sTexture;\nuniform vec2 uPixelSize;\nvarying vec2 vTextureCoord;\nuniform float imageWidth;\nuniform float imageHeight;\nvarying vec2 fTexCoords;\nuniform  float fContrast;\nuniform  float fBrightness;\nuniform  float desaturation;\nuniform  float redShadow;\nuniform  float redHighs;\nuniform  float greenShadow;\nuniform  float greenHighs;\nuniform  float blueShadow;\nuniform  float blueHighs;\nuniform  float vignette;\nuniform  float worn;\nuniform  float leak;\nuniform  float grain;\nuniform  float screen;\nuniform  float randomSine;\nuniform  float randomLeakX;\nuniform  float randomLeakY;\nuniform  float random;\nuniform  float random2;\nuniform int border;\nuniform  sampler2D previewTexture;\nuniform  sampler2D noiseTexture;\nuniform  sampler2D canvasTexture;\nconst float PI = 3.14159265;\nconst vec3 W = vec3(0.2125, 0.7154, 0.0721);\nvec3 brightness(vec3 color, float fBrightness) {\nfloat scaled = fBrightness / 2.0;\nif (scaled < 0.0) {\nreturn color * (1.0 + scaled);\n} else {\nreturn color + ((1.0 - color) * scaled);\n}\n}\nvec3 contrast(vec3 color, float fContrast) {\nconst float PI = 3.14159265;\nreturn min(vec3(1.0), ((color - 0.5) * (tan((fContrast + 1.0) * PI / 4.0) ) + 0.5));\n}\nvec3 saturation(vec3 color, float sat) {\nfloat luminance = dot(color, W);\nvec3 gray = vec3(luminance, luminance, luminance);\nvec3 satColor = mix(gray, color, sat+1.0);\nreturn satColor;\n}\nvec3 overlay(vec3 overlayComponent, vec3 underlayComponent, float alpha) {\nvec3 underlay = underlayComponent * alpha;\nreturn underlay * (underlay + (2.0 * overlayComponent * (1.0 - underlay)));\n}\nvec3 multiplyWithAlpha(vec3 overlayComponent, float alpha, vec3 underlayComponent) {\nreturn underlayComponent * overlayComponent * alpha;\n}\nvec3 screenPixelComponent(vec3 maskPixelComponent, float alpha, vec3 imagePixelComponent) {\nreturn 1.0 - (1.0 - (maskPixelComponent * alpha)) * (1.0 - imagePixelComponent);\n}\nvec3 ovelayBlender(vec3 Color, vec3 filter){\nvec3 filter_result;\nfloat luminance = dot(filter, W);\nif(luminance < 0.5)\nfilter_result = 2. * filter * Color;\nelse\nfilter_result = 1. - (1. - (2. *(filter - 0.5)))*(1. - Color);\nreturn filter_result;\n}\n____FUNCTION_ART_FILTER____\nvoid main() {\nvec3 color = art_filter();\ngl_FragColor = vec4(color, 1.0);\n}\n".replace("____FUNCTION_ART_FILTER____", "uniform int isNormal;\nuniform float cropLimitStart;\nuniform float cropLimitEnd;\nuniform int isSquare;\nvec3 art_filter()\n{\nif((vTextureCoord.y >= cropLimitStart) &&  (vTextureCoord.y <= cropLimitEnd)) {if(isNormal == 1){\nreturn texture2D(sTexture, vTextureCoord).rgb;\n}else{\nvec3 centralPixel;\nfloat intensity;\nvec2 modTexCoords = vTextureCoord;\nfloat random_const = (randomSine / 2.0);\nmodTexCoords.x += random_const * step(0.5, random);\nmodTexCoords.x -= random_const * step(random, 0.5);\nmodTexCoords.y += random_const * step(random2, 0.5);\nmodTexCoords.y -= random_const * step(0.5, random2);\nfloat spacing = ((imageHeight - imageWidth) / imageHeight) / 4.0; //tham so dung de tao vung bound \u0111en\nif(isSquare == 0){spacing = 0.0;}\ncentralPixel = texture2D(previewTexture, modTexCoords).xyz;\nintensity = min(1.0, (0.2126*centralPixel.x) + (0.7152*centralPixel.y) + (0.0722*centralPixel.z));\nfloat blue_intensity = (blueHighs * intensity);\nfloat red_intensity = (redHighs * intensity);\nfloat green_intensity = (greenHighs * intensity);\ncentralPixel.x -= blue_intensity + green_intensity;\ncentralPixel.y -= blue_intensity + red_intensity;\ncentralPixel.z -= green_intensity  + red_intensity;\nfloat pow_three = pow((1.0-intensity), 3.0);\ncentralPixel.x += pow_three * redShadow;\ncentralPixel.y += pow_three * greenShadow;\ncentralPixel.z += pow_three * blueShadow;\nfloat leakAmount = abs(vTextureCoord.x - randomLeakX);\nleakAmount = max(0.0, (0.6 - leakAmount));\nleakAmount = max(0.0, leakAmount - abs(modTexCoords.y - randomLeakY) * 0.1);\nleakAmount = leakAmount * leak;\ncentralPixel.r += leakAmount * (4.0 + randomLeakX);\ncentralPixel.g += leakAmount * (2.0 - randomLeakX);\nvec3 LumCoeff = vec3(0.2125, 0.7154, 0.0721);\nvec3 brtColor = centralPixel * (fBrightness + (mix(-1.0, 1.0, step(0.5, random)) * (random/10.0)));\nvec3 intensity2 = vec3(dot(brtColor, LumCoeff));\nvec3 satColor = mix(intensity2, brtColor, desaturation + leakAmount*3.0);\ncentralPixel = mix(vec3(0.5), satColor, fContrast);\nvec3 noise = vec3(0.0);\nnoise += step(0.5, noiseRandom) * texture2D(noiseTexture, modTexCoords / (2.5 - noiseRandom*2.0)).xyz;\nnoise += step(noiseRandom, 0.5) * texture2D(noiseTexture, vec2((1.0-modTexCoords.x) / (2.5 - noiseRandom*2.0), modTexCoords.y / (2.5 - noiseRandom*2.0))).xyz;\ncentralPixel /= max(vec3(1.0), (noise + 1.0) * step(0.1, grain) * step(0.8, noiseRandom));\ncentralPixel += step(0.1, grain) * (texture2D(noiseTexture, vTextureCoord + vec2(noiseRandom, noiseRandom2)).a / 17.0);\nvec3 mixedPixel = (0.5 * centralPixel) + (0.5 * texture2D(canvasTexture, modTexCoords).xyz);\ncentralPixel = mix(mixedPixel, centralPixel, step(screen, 0.1));\nfloat sides = pow(abs(max(0.0, min(1.0, modTexCoords.x + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.x))) )) - 0.5), 3.0);\nfloat tops =  pow(abs(modTexCoords.y - 0.5), 3.0);\ncentralPixel -= (sides * (1.0 + randomSine * 40.0)) * (vignette);\ncentralPixel -= (tops * (1.0 + randomSine * 40.0)) * (vignette);\ncentralPixel += sides * worn;\ncentralPixel += tops * worn;\nfloat distX = abs(min(1.0, modTexCoords.x) - 0.5) + randomSine;\nif (border == 0) { distX = 0.1;}\nfloat distY = abs(min(1.0, modTexCoords.y + (spacing * mix(-1.0, 1.0, step(0.5, modTexCoords.y))) ) - 0.5); \nif (border == 0) { distY = 0.1;}\nfloat p = 6.0; if(isSquare == 1){p = 5.0;}\nfloat xD = pow(distX, 6.0) * 66.0; // x\nfloat yD = pow(distY, p) * 66.0; // y\ncentralPixel *= clamp(min(1.0, (max(0.0,(1.0-xD)) * max(0.0,(1.0-yD)) * 5.0)), 0.1, 1.0) - 0.1;\nreturn centralPixel;}\n} else { return vec3(0.2235, 0.2157, 0.2157);\n}}\n"));
                            GlPlayerView glPlayerView2 = editorActivity.playerView;
                            if (glPlayerView2 != null) {
                                // The filter is attached after the view is added and resumed,
                                // again through the null-checked playerView field.
                                glPlayerView2.setGlFilter(artGlFilter);
                            }
                            break;
                        }
                        case 9: {
                            String string = editorActivity.getString(R.string.title_confirm);
                            String string2 = editorActivity.getString(R.string.message_cancel_export);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.message_cancel_export)");
                            String string3 = editorActivity.getString(android.R.string.ok);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(android.R.string.ok)");
                            // Shows the confirm dialog with its title, the cancel-export message
                            // and the OK label; a CancelExportCallback bound to the activity is
                            // handed in for the answer.
                            editorActivity.showConfirmDialog(string, string2, string3, new CancelExportCallback(editorActivity));
                            break;
                        }
                        case 10: {
                            // Cancel closes both descriptors and deletes the partial output
                            // whatever isVideo says. Below API 29, videoPath must already be
                            // set.
                            ParcelFileDescriptor parcelFileDescriptor = editorActivity.inputDescriptor;
                            if (parcelFileDescriptor != null) {
                                parcelFileDescriptor.close();
                            }
                            ParcelFileDescriptor parcelFileDescriptor2 = editorActivity.outputDescriptor;
                            if (parcelFileDescriptor2 != null) {
                                parcelFileDescriptor2.close();
                            }
                            // Deleting the pending MediaStore row removes the partial video; a
                            // null outputUri means there is no row to delete.
                            if (Build.VERSION.SDK_INT >= 29) {
                                Uri outputUri = editorActivity.outputUri;
                                if (outputUri != null) {
                                    editorActivity.getContentResolver().delete(outputUri, null, null);
                                }
                                break;
                            }
                            String videoPath = editorActivity.videoPath;
                            if (videoPath == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("videoPath");
                                throw null;
                            }
                            new File(videoPath).delete();
                            break;
                        }
                        // Codes 1, negatives and anything above 10 fall here and do nothing; the
                        // method still returns Unit.
                        default:
                            break;
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw in front of its call only shows the
            // compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable, checked or not, is
        // thrown as it is, with its stack trace unchanged.
        throw (T) thrown;
    }
}
