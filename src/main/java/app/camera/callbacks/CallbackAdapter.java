/*
 * Routes the results of background load and save work to view-model handlers through one Kotlin
 * function-reference class, keyed by an integer kind from 0 to 9. The constructor gives
 * FunctionReferenceImpl the owner class, method name and JVM signature picked by kind. invoke
 * casts its single argument according to kind and calls the matching handler on the bound
 * receiver. Even kinds are success paths, while odd kinds and any other value go to onFailure.
 * Kinds 0–1 expect a FilmViewModel receiver, 2–7 an EditorViewModel and 8–9 an ActivityViewModel,
 * and each handler clears the receiver's loading state first.
 */
package app.camera.callbacks;

import android.graphics.Bitmap;
import android.media.MediaPlayer;

import app.gallery.ActivityViewModel;

import app.core.viewmodel.BaseViewModel;

import app.editor.panel.EditorViewModel;

import com.google.android.gms.internal.ads.bl;

import data.SaveResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CallbackAdapter extends FunctionReferenceImpl implements Function1 {

    /**
     * Chooses both the metadata passed to the superclass and the branch taken in invoke,
     * onSaveResult and onFailure; it is final, so one object always handles the same kind.
     */
    public final int kind;

    public CallbackAdapter(int kind, Object receiver) {
        // The owner, name and signature come from static helpers because they must be computed
        // inside the super call, before kind has been assigned.
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0:
                // Kinds 0 and 6 both go through onSaveResult, which splits them again: 0 reaches
                // onSaveSuccess on a FilmViewModel, and 6 reaches the EditorViewModel branch.
                onSaveResult((SaveResult) p0);
                break;
            case 1:
                onFailure((java.lang.Throwable) p0);
                break;
            case 2:
                onLoadVideoSuccess((android.media.MediaPlayer) p0);
                break;
            case 3:
                onFailure((java.lang.Throwable) p0);
                break;
            case 4:
                onLoadImageSuccess((android.graphics.Bitmap) p0);
                break;
            case 5:
                onFailure((java.lang.Throwable) p0);
                break;
            case 6:
                onSaveResult((SaveResult) p0);
                break;
            case 7:
                onFailure((java.lang.Throwable) p0);
                break;
            case 8:
                onLoadSuccess((java.util.List) p0);
                break;
            default:
                // Kind 9 and any value outside 0–8 end up here, and onFailure sends them to its
                // ActivityViewModel branch.
                onFailure((java.lang.Throwable) p0);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * For values outside 0–9, this helper and the two below fall back to the kind 0 entry.
     */
    private static Class<?> ownerOf(int kind) {
        switch (kind) {
            case 0:
            case 1:
                return FilmViewModel.class;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return EditorViewModel.class;
            case 8:
            case 9:
                return ActivityViewModel.class;
        }
        return FilmViewModel.class;
    }

    private static String nameOf(int kind) {
        switch (kind) {
            case 0:
                return "onSaveSuccess";
            case 1:
                return "onSaveFailed";
            case 2:
                return "onLoadVideoSuccess";
            case 3:
                return "onLoadFailed";
            case 4:
                return "onLoadImageSuccess";
            case 5:
                return "onLoadFailed";
            case 6:
                return "onSaveSuccess";
            case 7:
                return "onSaveFailed";
            case 8:
                return "onLoadSuccess";
            case 9:
                return "onLoadFailed";
        }
        return "onSaveSuccess";
    }

    /**
     * The signatures follow JVM method-descriptor form: the parameter type in parentheses, then V
     * for a void return.
     */
    private static String signatureOf(int kind) {
        switch (kind) {
            case 0:
                return "onSaveSuccess(Lfilm/camera/vintage/rni/data/CaptureResult;)V";
            case 1:
                return "onSaveFailed(Ljava/lang/Throwable;)V";
            case 2:
                return "onLoadVideoSuccess(Landroid/media/MediaPlayer;)V";
            case 3:
                return "onLoadFailed(Ljava/lang/Throwable;)V";
            case 4:
                return "onLoadImageSuccess(Landroid/graphics/Bitmap;)V";
            case 5:
                return "onLoadFailed(Ljava/lang/Throwable;)V";
            case 6:
                return "onSaveSuccess(Lfilm/camera/vintage/rni/data/CaptureResult;)V";
            case 7:
                return "onSaveFailed(Ljava/lang/Throwable;)V";
            case 8:
                return "onLoadSuccess(Ljava/util/List;)V";
            case 9:
                return "onLoadFailed(Ljava/lang/Throwable;)V";
        }
        return "onSaveSuccess(Lfilm/camera/vintage/rni/data/CaptureResult;)V";
    }

    /**
     * Kind 4 success handler.
     */
    private void onLoadImageSuccess(Bitmap bitmap) {
        EditorViewModel vm = (EditorViewModel) this.receiver;
        vm.setLoading(false);
        // The image's width and height are stored in the mediaWidth and mediaHeight fields.
        vm.mediaWidth.set(bitmap.getWidth());
        vm.mediaHeight.set(bitmap.getHeight());
        vm.bitmap = bitmap;
        // A photo is already turned upright when decoded, so no video rotation carries over.
        bl.L = 0;
        bl.M = bitmap.getWidth();
        bl.N = bitmap.getHeight();
        float[] array = bl.K;
        // Each entry is the smaller of bl.M and bl.N divided by one of them, so one entry is 1 and
        // the other at most 1; for example, a 4000×3000 bitmap gives 0.75 and 1.0.
        array[0] = (float) Math.min(bl.M, bl.N) / bl.M;
        array[1] = (float) Math.min(bl.M, bl.N) / bl.N;
        // The event is set after every field above, so anything reacting to it finds them already
        // updated.
        vm.errorEvent.setValue(3);
    }

    /**
     * Kind 8 success handler.
     */
    private void onLoadSuccess(List list) {
        ActivityViewModel vm = (ActivityViewModel) this.receiver;
        vm.setLoading(false);
        // vm.items is cleared and refilled in place rather than replaced, so itemsEvent carries
        // the same ArrayList instance on every load; duplicates in list are kept.
        vm.items.clear();
        ArrayList arrayList = vm.items;
        arrayList.addAll((Collection) list);
        vm.itemsEvent.setValue(arrayList);
        // The ActivityViewModel branch of onFailure emits the same 4, so observers see that value
        // after both successful and failed loads.
        vm.errorEvent.setValue(4);
        // When autoSelect is on, the first item is selected at once, on the first load only.
        if (vm.autoSelect) {
            vm.autoSelect = false;
            vm.selectItem(0);
        }
    }

    /**
     * Kind 0 success handler: captureSavedPath takes result.name whether or not success is true;
     * only the emitted value differs, 11 or 12.
     */
    private void onSaveSuccess(SaveResult result) {
        FilmViewModel vm = (FilmViewModel) this.receiver;
        vm.setLoading(false);
        vm.captureSavedPath = result.name;
        if (result.success) {
            vm.errorEvent.setValue(11);
        } else {
            vm.errorEvent.setValue(12);
        }
    }

    /**
     * Kind 2 success handler.
     */
    private void onLoadVideoSuccess(MediaPlayer mediaPlayer) {
        EditorViewModel vm = (EditorViewModel) this.receiver;
        vm.setLoading(false);
        // When bl.L is 90 or 270, bl.M and bl.N are swapped. With M=1920 and N=1080 that gives
        // width 1080, height 1920 and videoAspect 0.5625; otherwise it gives 1920, 1080 and about
        // 1.78. This is float division, so an N of 0 yields infinity or NaN rather than an
        // exception.
        if (bl.L != 90 && bl.L != 270) {
            vm.mediaWidth.set(bl.M);
            vm.mediaHeight.set(bl.N);
            vm.videoAspect = ((float) bl.M) / ((float) bl.N);
        } else {
            vm.mediaWidth.set(bl.N);
            vm.mediaHeight.set(bl.M);
            vm.videoAspect = ((float) bl.N) / ((float) bl.M);
        }
        vm.mediaPlayer = mediaPlayer;
        vm.errorEvent.setValue(8);
    }

    /**
     * Kind 0 goes to the FilmViewModel handler; any other kind, in practice 6, is treated as an
     * EditorViewModel save.
     */
    public final void onSaveResult(SaveResult result) {
        switch (kind) {
            case 0:
                onSaveSuccess(result);
                return;
            default:
                EditorViewModel vm = (EditorViewModel) this.receiver;
                // This path clears isLoading as well as calling setLoading, unlike the
                // FilmViewModel path; captureSavedPath is set on success and failure alike, and 6
                // or 7 is emitted.
                vm.isLoading.set(false);
                vm.setLoading(false);
                vm.captureSavedPath = result.name;
                if (result.success) {
                    vm.errorEvent.setValue(6);
                } else {
                    vm.errorEvent.setValue(7);
                }
                return;
        }
    }

    /**
     * Every branch clears loading and posts the resource that BaseViewModel.getErrorMessageRes
     * picks for th. The branches differ only in receiver type, in kind 7 also clearing isLoading,
     * and in the default also emitting 4.
     */
    public final void onFailure(Throwable th) {
        switch (kind) {
            case 1:
                BaseViewModel vm1 = (FilmViewModel) this.receiver;
                vm1.setLoading(false);
                vm1.postErrorMessage(BaseViewModel.getErrorMessageRes(th));
                return;
            case 3:
                BaseViewModel vm3 = (EditorViewModel) this.receiver;
                vm3.setLoading(false);
                vm3.postErrorMessage(BaseViewModel.getErrorMessageRes(th));
                return;
            case 5:
                BaseViewModel vm5 = (EditorViewModel) this.receiver;
                vm5.setLoading(false);
                vm5.postErrorMessage(BaseViewModel.getErrorMessageRes(th));
                return;
            case 7:
                EditorViewModel vm7 = (EditorViewModel) this.receiver;
                vm7.isLoading.set(false);
                vm7.setLoading(false);
                vm7.postErrorMessage(BaseViewModel.getErrorMessageRes(th));
                return;
            default:
                // Kind 9 and any kind not listed above expect an ActivityViewModel receiver.
                BaseViewModel vm = (ActivityViewModel) this.receiver;
                vm.setLoading(false);
                vm.postErrorMessage(BaseViewModel.getErrorMessageRes(th));
                vm.errorEvent.setValue(4);
                return;
        }
    }
}
