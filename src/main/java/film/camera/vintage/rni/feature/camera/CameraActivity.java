package film.camera.vintage.rni.feature.camera;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.camera.CommonConfig;
import app.camera.callbacks.ActivityPictureListener;
import app.camera.callbacks.AdSetupListener;
import app.camera.callbacks.CameraActionHandler;
import app.camera.callbacks.CameraActivityHolder;
import app.camera.callbacks.CameraDialogListener;
import app.camera.callbacks.CameraRenderer;
import app.camera.callbacks.CameraResultCallback;
import app.camera.callbacks.CameraRunnable;
import app.camera.callbacks.ColorChannelCallback;
import app.camera.callbacks.FilmViewModel;
import app.camera.callbacks.LiveDataObserver;
import app.camera.callbacks.NavigationCallback;
import app.camera.callbacks.SliderChangeListener;
import app.camera.callbacks.TransformState;
import app.core.viewmodel.BaseActivity;
import app.core.viewmodel.BaseViewModel;
import app.databinding.FilterPanelBinding;
import app.databinding.ActivityCameraBindingImpl;
import app.di.ViewModelFactory;
import app.gallery.MediaFiles;

import c8.FilterUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.measurement.a2_2;

import encoder.VideoEncoder;

import enums.IntEnums;

import film.camera.vintage.rni.R;
import film.camera.vintage.rni.feature.editor.EditorActivity;
import film.camera.vintage.rni.feature.gallery.GalleryActivity;

import filter.ColorAdapter;
import filter.FilterData;
import filter.FilterItem;
import filter.FilterViewModelState;
import filter.ToneAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import preview.CameraController;
import preview.CameraOpenTask;

/**
 * The camera screen: the filtered live preview and its controls, the filter, effect and manual
 * colour panels, photo capture and video recording.
 */
public final class CameraActivity extends BaseActivity {
    /**
     * The request code that onRequestPermissionsResult checks for.
     */
    public static final int PERMISSIONS_REQUEST = 1;

    public ViewModelFactory viewModelFactory;
    public CommonConfig commonConfig;
    public FilmViewModel cameraViewModel;
    public CameraController cameraController;
    public CameraRenderer cameraRenderer;
    public int pendingFromDegrees;
    public int pendingToDegrees;
    public boolean hasPendingRotation;
    public InterstitialAd interstitialAd;
    public final NavigationCallback adContentCallback = new NavigationCallback(this, 0);
    public Dialog dialog;
    public ActivityResultLauncher<PickVisualMediaRequest> launcher;
    public VideoEncoder videoEncoder;
    public ParcelFileDescriptor videoDescriptor;
    public Uri videoUri;
    public String videoPath;
    public final ColorChannelCallback colorCallback = new ColorChannelCallback(this, 0);
    /** A message shows for a moment and then goes. */
    public final Observable.OnPropertyChangedCallback messageCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Removing first restarts the 1.5 s timer on each change, so a new message gets its
            // full time. A null text only cancels the timer.
            cameraViewModel.handler.removeCallbacks(cameraViewModel.refreshTrigger);
            if (cameraViewModel.statusText.get() != null) cameraViewModel.handler.postDelayed(cameraViewModel.refreshTrigger, 1500L);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public int getViewModelId() {
        return 9;
    }

    @Override
    public BaseViewModel createViewModel() {
        // The provider hands back the stored view model when the screen is made again, so its
        // state survives rotation.
        cameraViewModel = new ViewModelProvider(this, viewModelFactory).get(FilmViewModel.class);
        return cameraViewModel;
    }

    @Override
    public void setupViews() {
        ActivityCameraBindingImpl binding = (ActivityCameraBindingImpl) getBinding();
        FilterPanelBinding panel = (FilterPanelBinding) binding.layoutManualFilter;
        // The renderer crops for the stored ratio from the first frame.
        getTransformState().aspectRatio = commonConfig.getAspectRatio();
        // The controller and the renderer share the singleton TransformState that the ratio was
        // just set on.
        cameraController = new CameraController(getTransformState(), commonConfig);
        cameraController.host = new CameraActivityHolder(this);
        cameraRenderer = new CameraRenderer(this);
        cameraRenderer.setObserver(cameraController);
        cameraRenderer.setDrawingView(binding.drawingView);
        cameraRenderer.setTakePictureListener(new ActivityPictureListener(this));
        // The controller opens the camera once the preview's surface exists.
        cameraRenderer.getHolder().addCallback(cameraController);
        binding.frameLayout.addView(cameraRenderer);
        binding.imageView8.setOnClickListener(view -> toggleRecording());

        cameraViewModel.loadingEvent.observe(this, new LiveDataObserver(0, new CameraActionHandler(this, 0)));
        cameraViewModel.errorEvent.observe(this, new LiveDataObserver(1, new CameraActionHandler(this, 1)));
        cameraViewModel.selectedColor.addOnPropertyChangedCallback(colorCallback);
        // One listener serves all three sliders.
        SliderChangeListener sliders = new SliderChangeListener(this, 0);
        panel.seekBarA.setOnSeekBarChangeListener(sliders);
        panel.seekBarB.setOnSeekBarChangeListener(sliders);
        panel.seekBarC.setOnSeekBarChangeListener(sliders);
        // Both callbacks registered here come off again in onDestroy.
        cameraViewModel.statusText.addOnPropertyChangedCallback(messageCallback);

        ToneAdapter filterAdapter = new ToneAdapter();
        filterAdapter.listener = cameraViewModel::selectFilter;
        panel.listB.setLayoutManager(new LinearLayoutManager(this));
        panel.listB.setAdapter(filterAdapter);
        ColorAdapter effectAdapter = new ColorAdapter();
        effectAdapter.listener = this::toggleEffect;
        panel.listA.setLayoutManager(new LinearLayoutManager(this));
        panel.listA.setAdapter(effectAdapter);
        loadFilters();
        cameraViewModel.showSettings();

        launcher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new CameraResultCallback(this));
        // Ads are set up only without the ad-free purchase.
        if (!commonConfig.getFlag("remove_ads")) MobileAds.initialize(this, new AdSetupListener(this, 0));
        checkPermissions(true, true);
    }

    /**
     * Fills the filter list and the effect list from the settings, then applies the stored filter's
     * preset and the stored effects.
     */
    public void loadFilters() {
        FilmViewModel viewModel = cameraViewModel;
        // An unknown or empty stored key selects the plain camera.
        FilterData stored = FilterUtils.filterFor(commonConfig.getFilter());
        viewModel.filters.clear();
        for (FilterData filter : FilterData.values()) {
            // One row per filter, in declaration order. Only the stored filter is marked chosen.
            viewModel.filters.add(new FilterItem(filter, filter == stored, isLocked(filter)));
        }
        // startRecording reads this badge to refuse a locked filter.
        viewModel.currentFilterBadge = isLocked(stored);
        viewModel.toastEvent.setValue(viewModel.filters);
        viewModel.effects.clear();
        // Effects 1 to 7, in order, each on or off as its config key says.
        for (int effect : IntEnums.values(7)) {
            viewModel.effects.add(new FilterViewModelState(effect, commonConfig.getFlag(a2_2.i(effect))));
        }
        viewModel.dismissEvent.setValue(viewModel.effects);
        viewModel.selectFilter(-1);
        viewModel.applyEffects();
        viewModel.isFlashOn.set(stored != FilterData.NORMAL);
        viewModel.isPhotoMode.set(true);
    }

    /** A decade that remote config locks stays locked until it, or the ad-free upgrade, is bought. */
    public boolean isLocked(FilterData filter) {
        // Locked only when the lock flag is set and neither the filter's purchase nor the ad-free
        // upgrade is owned.
        return commonConfig.getFlag(FilterUtils.unlockKey(filter)) && !commonConfig.getFlag(FilterUtils.purchaseKey(filter)) && !commonConfig.getFlag("remove_ads");
    }

    /** A purchase made while the camera was away unlocks its filters when it comes back. */
    public void refreshLocks() {
        for (Object row : cameraViewModel.filters) {
            FilterItem item = (FilterItem) row;
            // Each row's badge is set again, so a filter that was unlocked elsewhere loses its
            // badge.
            item.badgeVisible.set(isLocked(item.filter));
        }
        cameraViewModel.currentFilterBadge = isLocked(FilterUtils.filterFor(commonConfig.getFilter()));
    }

    /** With volume capture on, either volume key presses the shutter. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume capture is on unless the setting turns it off. Returning true consumes the key,
        // so the volume does not change.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && commonConfig.getBoolean2("VOLUME_CAPTURE", true)) {
            cameraViewModel.startCountdown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A tap on an effect row turns the effect on or off. */
    public void toggleEffect(int position) {
        cameraViewModel.flipEffect(position);
        cameraViewModel.applyEffects();
    }

    /** Moves the three sliders of the manual panel to the chosen channel's values. */
    public static void setManualFilterValues(CameraActivity activity, float first, float second, float third) {
        FilterPanelBinding panel = (FilterPanelBinding) ((ActivityCameraBindingImpl) activity.getBinding()).layoutManualFilter;
        // Slider progress is in hundredths of the fraction: 0.42 sets 42.
        panel.seekBarA.setProgress(Math.round(first * 100));
        panel.seekBarB.setProgress(Math.round(second * 100));
        panel.seekBarC.setProgress(Math.round(third * 100));
        activity.cameraViewModel.intensityChanged.set(first);
        activity.cameraViewModel.opacityChanged.set(second);
        activity.cameraViewModel.contrastChanged.set(third);
    }

    /** Asks for the permissions the screen lacks: the camera and microphone, and the media. */
    public void checkPermissions(boolean camera, boolean media) {
        ArrayList<String> wanted = new ArrayList<>();
        if (camera) {
            wanted.add(Manifest.permission.CAMERA);
            // The microphone is asked for with the camera because a recording may carry sound.
            wanted.add(Manifest.permission.RECORD_AUDIO);
        }
        if (media) {
            // From API 33, read access is split into images and video; before that, one storage
            // permission covers both.
            if (Build.VERSION.SDK_INT >= 33) {
                wanted.add(Manifest.permission.READ_MEDIA_IMAGES);
                wanted.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                wanted.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // From API 29 recordings go through MediaStore, so write access is asked for only
            // below that.
            if (Build.VERSION.SDK_INT < 29) wanted.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        // Only missing permissions are asked for. When none is missing, no result comes, and
        // onResume opens the camera instead.
        if (!missing.isEmpty()) requestPermissions(missing.toArray(new String[0]), PERMISSIONS_REQUEST);
    }

    /** A refusal says so and offers to ask again; a grant opens the camera and the album. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST) return;
        // One refusal is enough to show the dialog and stop. An empty result, as from an
        // interrupted request, passes the loop and opens the camera.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.message_permission_denied));
                builder.setNegativeButton(getString(android.R.string.cancel), null);
                builder.setPositiveButton(getString(R.string.action_try_again), new CameraDialogListener(this, 0));
                builder.create().show();
                return;
            }
        }
        openCamera();
        cameraViewModel.loadMedia(getContentResolver());
    }

    /** Opens the camera again when its preview surface is there and no camera is open or opening. */
    public void openCamera() {
        CameraController controller = cameraController;
        // These three checks keep a second open from starting. openTask is set before execute, so
        // a call made while the camera is opening returns.
        if (controller.surfaceHolder != null && controller.camera == null && controller.openTask == null) {
            controller.openTask = new CameraOpenTask(controller, controller.cameraInfo, controller.settings, controller.host);
            controller.openTask.execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Purchases made while the screen was away count before the camera shows.
        refreshLocks();
        cameraRenderer.onResume();
        openCamera();
        // Posted, so it runs after onResume has returned.
        new Handler(Looper.getMainLooper()).post(new CameraRunnable(this, 0));
    }

    @Override
    protected void onPause() {
        // The recording stops first, so its file is finished and the encoder is detached while the
        // camera and renderer are still there.
        stopRecording();
        cameraController.releaseCamera();
        cameraRenderer.onPause();
        super.onPause();
    }

    /** The view model outlives the screen, so the screen's callbacks come off it. */
    @Override
    protected void onDestroy() {
        cameraViewModel.selectedColor.removeOnPropertyChangedCallback(colorCallback);
        cameraViewModel.statusText.removeOnPropertyChangedCallback(messageCallback);
        // The dialog is dismissed, so no window outlives the activity.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }

    public TransformState getTransformState() {
        return TransformState.getInstance();
    }

    public CameraController getCameraController() {
        return cameraController;
    }

    /** Turns the buttons to follow the device, the short way round; the next photo is turned as the device is. */
    public void rotateControls(int fromDegrees, int toDegrees) {
        // The renderer takes the new angle at once, while the buttons take 300 ms to follow.
        cameraRenderer.setDeviceRotation(toDegrees);
        ActivityCameraBindingImpl binding = (ActivityCameraBindingImpl) getBinding();
        View[] controls = {binding.imageView, binding.imageView2, binding.imageView3, binding.imageView4, binding.imageView5,
                binding.imageView6, binding.imageView7, binding.imageView8, binding.imageView9, binding.imageView10};
        for (View control : controls) {
            // Each animation starts from fromDegrees, not from the button's current angle.
            ObjectAnimator.ofFloat(control, View.ROTATION, fromDegrees, toDegrees).setDuration(300L).start();
        }
    }

    /** Saves a frame that the renderer captured. */
    public void savePicture(Bitmap bitmap) {
        cameraViewModel.saveCapture(getContentResolver(), bitmap);
    }

    /** The record button: starts a recording, or stops the one that runs. */
    public void toggleRecording() {
        if (cameraViewModel.isRecording.get()) {
            stopRecording();
        } else {
            startRecording();
        }
    }

    /** Records the filtered preview; a locked filter opens the upgrade page instead (event 15). */
    public void startRecording() {
        if (cameraViewModel.currentFilterBadge) {
            cameraViewModel.errorEvent.setValue(15);
            return;
        }
        // The video's frames are the size that the renderer draws: the preview surface's.
        VideoEncoder encoder = new VideoEncoder(transform -> cameraRenderer.renderer.renderFrame(cameraRenderer.textureId, transform, TransformState.getInstance().matrix, false),
                cameraRenderer.surfaceWidth, cameraRenderer.surfaceHeight, commonConfig.getBoolean2("AUDIO_RECORDING", true));
        try {
            encoder.start(openVideoOutput());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On failure, stop releases the recorder, and closeVideoOutput(false) drops the
            // half-made row or file.
            encoder.stop();
            closeVideoOutput(false);
            cameraViewModel.postErrorMessage(R.string.generic_error_message);
            return;
        }
        // These are set only after start succeeds, so a null videoEncoder always means no
        // recording runs.
        videoEncoder = encoder;
        cameraRenderer.setVideoEncoder(encoder);
        cameraViewModel.isRecording.set(true);
        cameraViewModel.canRecord.set(false);
        cameraViewModel.startRecordTimer();
    }

    /**
     * The file a recording goes into: from API 29 a MediaStore row under DCIM/FilmCamera, hidden
     * until it is finished; before that a file in the album folder.
     */
    public java.io.FileDescriptor openVideoOutput() throws IOException {
        if (Build.VERSION.SDK_INT >= 29) {
            // The row stays pending, hidden from the album, until closeVideoOutput clears
            // is_pending.
            videoUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaFiles.pendingRow(".mp4", "video/mp4"));
            if (videoUri == null) throw new IOException("The album took no video");
            videoDescriptor = getContentResolver().openFileDescriptor(videoUri, "rw");
        } else {
            videoPath = MediaFiles.createVideoPath();
            videoDescriptor = ParcelFileDescriptor.open(new File(videoPath), ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE);
        }
        return videoDescriptor.getFileDescriptor();
    }

    /** Closes the recording's file and shows it in the album, or drops it when it is not kept. */
    public void closeVideoOutput(boolean keep) {
        try {
            // The file is closed before is_pending is cleared, so the album never shows a file
            // that is still open.
            if (videoDescriptor != null) videoDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 29 only videoUri is set; before that only videoPath is.
        if (videoUri != null && keep) {
            ContentValues values = new ContentValues();
            values.put("is_pending", 0);
            getContentResolver().update(videoUri, values, null, null);
        } else if (videoUri != null) {
            getContentResolver().delete(videoUri, null, null);
        } else if (videoPath != null && !keep) {
            new File(videoPath).delete();
            videoPath = null;
        }
        videoDescriptor = null;
        videoUri = null;
    }

    /**
     * Stops the recording, finishes its file into the album and, like a saved photo (event 11),
     * has it scanned and the thumbnail refreshed.
     */
    public void stopRecording() {
        if (videoEncoder == null) return;
        cameraViewModel.stopRecordTimer();
        cameraRenderer.setVideoEncoder(null);
        videoEncoder.stop();
        videoEncoder = null;
        closeVideoOutput(true);
        // A MediaStore recording has no path, so an empty string is passed.
        cameraViewModel.captureSavedPath = videoPath == null ? "" : videoPath;
        videoPath = null;
        cameraViewModel.isRecording.set(false);
        cameraViewModel.canRecord.set(true);
        // A rotation held back while recording is applied now, once.
        if (hasPendingRotation) {
            hasPendingRotation = false;
            rotateControls(pendingFromDegrees, pendingToDegrees);
        }
        cameraViewModel.errorEvent.setValue(11);
    }

    /**
     * Shows the interstitial when one is loaded, as the editor does: only without "remove ads" and
     * while remote config's show_ads holds. The screen it gates opens once it is closed.
     */
    public boolean showInterstitialAd() {
        // Ads show unless remote config's show_ads turns them off.
        if (interstitialAd == null || commonConfig.getFlag("remove_ads") || !commonConfig.getBoolean2("show_ads", true)) return false;
        interstitialAd.show(this);
        return true;
    }

    /** Opens the picked photo or video in the editor. */
    public void openEditor() {
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra(EditorActivity.EXTRA_URI, cameraViewModel.selectedUri);
        // EXTRA_VIDEO is true whenever the pick was not a photo.
        intent.putExtra(EditorActivity.EXTRA_VIDEO, !cameraViewModel.pickPhoto);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /** Opens the album's newest item, the one the thumbnail shows, in the gallery's preview. */
    public void openMedia(Uri uri, long position) {
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putExtra("extra_show_preview", true);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
