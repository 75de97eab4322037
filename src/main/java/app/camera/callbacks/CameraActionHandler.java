/*
 * Turns camera screen events into calls on a CameraActivity through one Function1 whose
 * constructor mode fixes the argument kind: a loading flag or an integer action id dispatched
 * through a switch. Many actions read the activity's cameraViewModel and throw
 * UninitializedPropertyAccessException if it is still unset, so the handler must only be invoked
 * after the activity has initialised it. Camera restarts go through the activity's
 * CameraController by releasing the camera and starting a CameraOpenTask stored on the controller.
 * Other actions post a CameraRunnable to the main looper after a delay, show dialogs, launch the
 * media picker, add a fragment or start another screen.
 */
package app.camera.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.BaseLinearBinding;
import app.databinding.TitleBinding;
import preview.CameraController;
import preview.CameraOpenTask;
import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.camera.CameraActivity;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.camera.AspectRatio;
import app.settings.MoreFragment;

import java.io.File;
import java.util.List;

/**
 * A single callback type serving two roles chosen by mode: mode 0 takes the Boolean loading
 * result, any other mode takes an action id as a Number. Casting the argument to the wrong type
 * throws ClassCastException.
 */
public final class CameraActionHandler extends Lambda implements Function1 {
    /**
     * Screen whose view model, controller, dialogs and navigation methods every branch works on;
     * set once in the constructor and never replaced.
     */
    public final CameraActivity activity;
    /**
     * Fixed at construction, so one instance always expects the same kind of argument on every
     * call.
     */
    public final int mode;

    public CameraActionHandler(CameraActivity cameraActivity, int mode) {
        // super(1) records an arity of one, matching the single argument that invoke takes.
        super(1);
        this.mode = mode;
        this.activity = cameraActivity;
    }

    // mode 0 receives the loading flag, any other mode receives an action id from the camera screen
    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        // Every path returns this Unit singleton, the no-value result a Kotlin caller of Function1
        // expects.
        Unit unit = Unit.INSTANCE;
        CameraActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A null argument would fail on unboxing here; only an explicit true shows the loading.
                if (((Boolean) obj).booleanValue()) {
                    activity.showLoading();
                    return unit;
                }
                activity.hideLoading();
                return unit;
            default:
                // Any Number subtype is accepted and intValue truncates, so 2.7 selects action 2;
                // an id with no case reaches the default and does nothing.
                int actionId = ((Number) obj).intValue();
                // Only action 16 assigns this, to the dialog window's attributes; on every other
                // path it stays null and is never read.
                WindowManager.LayoutParams parameters = null;
                switch (actionId) {
                    case 0:
                        activity.onBackPressed();
                        return unit;
                    case 2: {
                        // The view model's current aspect ratio is copied into the activity's
                        // transform state before the camera is touched.
                        TransformState transformState = activity.getTransformState();
                        if (activity.cameraViewModel == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // following throw null never runs; it only marks the branch as ending
                            // for the compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        transformState.aspectRatio = activity.cameraViewModel.getCommonConfig().getAspectRatio();
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // Only a ratio other than AspectRatio.R11 releases and reopens the camera;
                        // with AspectRatio.R11 the camera stays as it is and only the delayed
                        // runnable below runs.
                        if (activity.cameraViewModel.getCommonConfig().getAspectRatio() != AspectRatio.R11) {
                            CameraController cameraController = activity.getCameraController();
                            cameraController.releaseCamera();
                            // The task is stored on openTask before execute, so a request arriving
                            // while openTask is still set starts no second task.
                            if (cameraController.openTask == null) {
                                CameraOpenTask cameraOpenTask = cameraController.openTask = new CameraOpenTask(cameraController, cameraController.cameraInfo, cameraController.settings, cameraController.host);
                                cameraOpenTask.execute(new Void[0]);
                            }
                        }
                        // CameraRunnable in mode 1 runs on the main thread about 300 ms later,
                        // whether or not the camera was reopened above.
                        new Handler(Looper.getMainLooper()).postDelayed(new CameraRunnable(activity, 1), 300L);
                        return unit;
                    }
                    case 3: {
                        // Flips index between 0 and 1: 1 becomes 0, and any other value, for
                        // example 0 or 2, becomes 1.
                        if (activity.getTransformState().index == 1) {
                            activity.getTransformState().index = 0;
                        } else {
                            activity.getTransformState().index = 1;
                        }
                        // Release and reopen let the new index take effect; the same openTask
                        // guard as in action 2 decides whether a task is started.
                        CameraController cameraController = activity.getCameraController();
                        cameraController.releaseCamera();
                        if (cameraController.openTask == null) {
                            CameraOpenTask cameraOpenTask = cameraController.openTask = new CameraOpenTask(cameraController, cameraController.cameraInfo, cameraController.settings, cameraController.host);
                            cameraOpenTask.execute(new Void[0]);
                        }
                        return unit;
                    }
                    case 4: {
                        activity.getClass();
                        return unit;
                    }
                    case 5:
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // The flashOn flag selects the flash on or off message; the message is
                        // only set here, not the flag itself.
                        if (activity.cameraViewModel.flashOn.get()) {
                            activity.cameraViewModel.statusText.set(activity.getString(R.string.message_flash_on));
                        } else {
                            activity.cameraViewModel.statusText.set(activity.getString(R.string.message_flash_off));
                        }
                        return unit;
                    case 6:
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // Likewise showGrid selects the grid on or off message.
                        if (activity.cameraViewModel.showGrid.get()) {
                            activity.cameraViewModel.statusText.set(activity.getString(R.string.message_grid_on));
                        } else {
                            activity.cameraViewModel.statusText.set(activity.getString(R.string.message_grid_off));
                        }
                        return unit;
                    case 7: {
                        activity.stopRecording();
                        return unit;
                    }
                    case 8: {
                        // Recording is stopped before the dialog is built, so the limit message
                        // appears with the recording already ended.
                        activity.stopRecording();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getString(R.string.title_record_time_limit));
                        builder.setMessage(activity.getString(R.string.text_upgrade_no_limit));
                        String later = activity.getString(R.string.action_later);
                        // A null listener means the later button only dismisses the dialog.
                        builder.setNegativeButton(later, null);
                        String upgrade = activity.getString(R.string.action_upgrade);
                        // The upgrade button's click goes to CameraDialogListener in mode 1 with
                        // this activity.
                        CameraDialogListener listener = new CameraDialogListener(activity, 1);
                        builder.setPositiveButton(upgrade, listener);
                        builder.create().show();
                        return unit;
                    }
                    case 9:
                    // Ids 9 and 12 share the default branch with every unknown id and return
                    // without doing anything.
                    case 12:
                    default:
                        return unit;
                    case 10: {
                        // Devices without the camera flash feature get a short toast instead of
                        // the blink; in both cases the capture request at the end of this case is
                        // still set.
                        if (activity.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
                            if (activity.cameraViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                                throw null;
                            }
                            // With flashOn false no blink happens, but the flow still falls
                            // through to the capture request.
                            if (activity.cameraViewModel.flashOn.get()) {
                                CameraController cameraController = activity.getCameraController();
                                // A null flash mode, an empty or null supported list, or a list
                                // holding only "off" skips the blink; for example ["off", "torch"]
                                // passes and ["off"] does not.
                                if (cameraController.parameters.getFlashMode() != null) {
                                    List<String> supportedFlashModes = cameraController.parameters.getSupportedFlashModes();
                                    if (supportedFlashModes != null && !supportedFlashModes.isEmpty() && (supportedFlashModes.size() != 1 || !supportedFlashModes.get(0).equals("off"))) {
                                        // blinks the torch: '0' turns it on, '1' turns it off
                                        String pattern = "0101010101";
                                        // Ten steps: even indexes 0, 2, 4, 6 and 8 set torch and
                                        // odd indexes 1 to 9 set off, so the torch ends off; each
                                        // step sleeps 50 ms, holding the calling thread for at
                                        // least about 500 ms.
                                        int toggle = 0;
                                        while (true) {
                                            int n = 10;
                                            if (toggle >= n) {
                                                break;
                                            }
                                            if (pattern.charAt(toggle) == '0') {
                                                cameraController.parameters.setFlashMode("torch");
                                            } else {
                                                cameraController.parameters.setFlashMode("off");
                                            }
                                            // A RuntimeException from setParameters or an
                                            // interrupted sleep is printed and the loop goes on
                                            // with the next step, so one failed step does not end
                                            // the blink.
                                            try {
                                                cameraController.camera.setParameters(cameraController.parameters);
                                                Thread.sleep(50L);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            } catch (RuntimeException e2) {
                                                e2.printStackTrace();
                                            }
                                            ++toggle;
                                        }
                                    }
                                }
                            }
                        } else {
                            String string = activity.getString(R.string.text_no_flash);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_no_flash)");
                            if ((Object) string instanceof Integer) {
                                string = activity.getString(((Number) (Object) string).intValue());
                                Intrinsics.checkNotNullExpressionValue(string, "it.getString(message)");
                            }
                            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
                        }
                        // captureRequested is set whether the flash was blinked, skipped or
                        // missing; with no renderer present nothing is requested.
                        CameraRenderer cameraRenderer = activity.cameraRenderer;
                        if (cameraRenderer != null) {
                            cameraRenderer.captureRequested = true;
                            return unit;
                        }
                        return unit;
                    }
                    case 11: {
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // A null path throws, while an empty string skips the media scan but still
                        // schedules the runnable below.
                        String savedPath = activity.cameraViewModel.captureSavedPath;
                        if (savedPath == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("captureSavedPath");
                            throw null;
                        }
                        if (savedPath.length() > 0) {
                            if (activity.cameraViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                                throw null;
                            }
                            String path = activity.cameraViewModel.captureSavedPath;
                            if (path == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("captureSavedPath");
                                throw null;
                            }
                            // The MEDIA_SCANNER_SCAN_FILE broadcast with the saved file's Uri asks
                            // the system media scanner to add that file to the media store.
                            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            mediaScanIntent.setData(Uri.fromFile(new File(path)));
                            activity.sendBroadcast(mediaScanIntent);
                        }
                        // CameraRunnable in mode 2 runs on the main thread about 500 ms later,
                        // after any scan broadcast has been sent.
                        new Handler(Looper.getMainLooper()).postDelayed(new CameraRunnable(activity, 2), 500L);
                        return unit;
                    }
                    case 13:
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        activity.openMedia(activity.cameraViewModel.selectedUri, 0L);
                        return unit;
                    case 14:
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // openGalleryPending is set before the ad is shown, so its close opens the
                        // gallery; with no ad the gallery opens now and the flag is cleared.
                        activity.cameraViewModel.openGalleryPending = true;
                        if (!activity.showInterstitialAd()) {
                            activity.cameraViewModel.openGalleryPending = false;
                            activity.navigateTo(GalleryActivity.class, false, new int[]{R.anim.slide_in_right, R.anim.slide_out_left});
                            return unit;
                        } else {
                            return unit;
                        }
                    case 15: {
                        // The same bottom in and out animation pair is passed twice, four ids in
                        // all.
                        activity.addFragment(MoreFragment.class, new int[]{R.anim.in_from_bottom, R.anim.out_to_bottom, R.anim.in_from_bottom, R.anim.out_to_bottom});
                        return unit;
                    }
                    case 16: {
                        activity.getClass();
                        // layout_picker is inflated with no parent and cast to TitleBinding; a
                        // binding of any other class would throw ClassCastException here.
                        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_picker, null, false);
                        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…    null, false\n        )");
                        TitleBinding titleBinding = (TitleBinding)(BaseLinearBinding) inflate;
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // The layout receives the camera view model as its variable, so the picker
                        // reads from the same state as the screen.
                        titleBinding.setViewModel(activity.cameraViewModel);
                        View view = titleBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        // The new Dialog replaces whatever activity.dialog held; each step below
                        // reads the field again and skips its work if it is null.
                        activity.dialog = new Dialog(activity);
                        Dialog featureDialog = activity.dialog;
                        if (featureDialog != null) {
                            featureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        }
                        Dialog contentDialog = activity.dialog;
                        if (contentDialog != null) {
                            contentDialog.setContentView(view);
                        }
                        Dialog layoutDialog = activity.dialog;
                        if (layoutDialog != null) {
                            Window window = layoutDialog.getWindow();
                            if (window != null) {
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans
                                // the full width and its height fits the content.
                                window.setLayout(-1, -2);
                            }
                        }
                        Dialog backgroundDialog = activity.dialog;
                        if (backgroundDialog != null) {
                            Window window = backgroundDialog.getWindow();
                            if (window != null) {
                                // A transparent window background leaves only the inflated
                                // layout's own drawing visible.
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                        }
                        Dialog attributesDialog = activity.dialog;
                        if (attributesDialog != null) {
                            Window window = attributesDialog.getWindow();
                            if (window != null) {
                                // getAttributes returns the window's own attributes object, so the
                                // animation set on it below applies to this dialog without a
                                // setAttributes call.
                                parameters = window.getAttributes();
                            }
                        }
                        if (parameters != null) {
                            // Set before show, so the dialog opens and closes with
                            // MenuDialogAnimation.
                            parameters.windowAnimations = R.style.MenuDialogAnimation;
                        }
                        Dialog gravityDialog = activity.dialog;
                        if (gravityDialog != null) {
                            Window window = gravityDialog.getWindow();
                            if (window != null) {
                                // 80 is Gravity.BOTTOM, anchoring the dialog to the bottom edge of
                                // the screen.
                                window.setGravity(80);
                            }
                        }
                        Dialog cancelableDialog = activity.dialog;
                        if (cancelableDialog != null) {
                            // Cancelable lets the back key dismiss the picker.
                            cancelableDialog.setCancelable(true);
                        }
                        Dialog shownDialog = activity.dialog;
                        if (shownDialog != null) {
                            // Shown last, after every window setting above has been applied.
                            shownDialog.show();
                        }
                        return unit;
                    }
                    case 17:
                        if (activity.cameraViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraViewModel");
                            throw null;
                        }
                        // pickPhoto picks between an image-only and a video-only request; either
                        // request is launched through the activity's launcher.
                        if (activity.cameraViewModel.pickPhoto) {
                            ActivityResultContracts.PickVisualMedia.ImageOnly imageOnly = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                            PickVisualMediaRequest imageRequest = new PickVisualMediaRequest.Builder().setMediaType(imageOnly).build();
                            activity.launcher.launch(imageRequest);
                            return unit;
                        }
                        ActivityResultContracts.PickVisualMedia.VideoOnly videoOnly = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                        PickVisualMediaRequest videoRequest = new PickVisualMediaRequest.Builder().setMediaType(videoOnly).build();
                        activity.launcher.launch(videoRequest);
                        return unit;
                }
        }
    }
}
