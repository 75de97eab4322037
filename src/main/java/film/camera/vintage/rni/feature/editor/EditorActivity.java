package film.camera.vintage.rni.feature.editor;

import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.camera.callbacks.ColorChannelCallback;
import app.camera.callbacks.LiveDataObserver;
import app.camera.callbacks.SliderChangeListener;
import app.core.viewmodel.BaseActivity;
import app.core.viewmodel.BaseViewModel;
import app.databinding.EditorPanelBaseBinding;
import app.databinding.PercentLayoutBinding;
import app.di.ViewModelFactory;
import app.editor.panel.EditorEventHandler;
import app.editor.panel.EditorViewModel;
import app.editor.panel.ExportListener;
import app.editor.panel.FilterGLView;
import app.editor.panel.FilterLoadTask;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import film.camera.vintage.rni.R;

import filter.ColorAdapter;
import filter.ToneAdapter;

import player.GlPlayerView;

/**
 * The photo and video editor: shows the picked media through the film look, with the filter and
 * effect lists and the manual colour panel, and saves the edit into the FilmCamera album.
 */
public final class EditorActivity extends BaseActivity {
    /** The picked media's uri, and whether it is a video, as the camera screen sends them. */
    public static final String EXTRA_URI = "extra_uri";
    public static final String EXTRA_VIDEO = "extra_video";

    public ViewModelFactory viewModelFactory;
    public EditorViewModel editorViewModel;
    public GlPlayerView playerView;
    public FilterGLView imageRenderView;
    public ExportListener exportListener;
    public ParcelFileDescriptor inputDescriptor;
    public ParcelFileDescriptor outputDescriptor;
    public Uri outputUri;
    public String videoPath;
    public boolean changesSaved;
    public InterstitialAd interstitialAd;
    private final ContentValues contentValues = new ContentValues();

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor;
    }

    @Override
    public int getViewModelId() {
        // Each screen returns its own id from this: 2 here, 3 for the gallery and 4 for home.
        return 2;
    }

    @Override
    public BaseViewModel createViewModel() {
        // viewModelFactory must be set before this runs. The provider hands back the same view
        // model after a configuration change.
        editorViewModel = new ViewModelProvider(this, viewModelFactory).get(EditorViewModel.class);
        return editorViewModel;
    }

    @Override
    public void setupViews() {
        EditorViewModel viewModel = editorViewModel;
        // Both events are observed with this screen's lifecycle, so their handlers stop when it is
        // destroyed.
        viewModel.loadingEvent.observe(this, new LiveDataObserver(0, new EditorEventHandler(this, 0)));
        viewModel.errorEvent.observe(this, new LiveDataObserver(1, new EditorEventHandler(this, 1)));
        PercentLayoutBinding panel = ((EditorPanelBaseBinding) getBinding()).layoutManualFilter;
        ToneAdapter filters = new ToneAdapter();
        // A tap on a filter row passes its position to selectFilter.
        filters.listener = viewModel::selectFilter;
        // Both lists are strips below the photo, so that the panel leaves the photo in view.
        panel.listB.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        panel.listB.setAdapter(filters);
        ColorAdapter effects = new ColorAdapter();
        effects.listener = viewModel::toggleEffect;
        panel.listA.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        panel.listA.setAdapter(effects);
        // One listener serves all three sliders.
        SliderChangeListener sliders = new SliderChangeListener(this, 1);
        panel.seekBarA.setOnSeekBarChangeListener(sliders);
        panel.seekBarB.setOnSeekBarChangeListener(sliders);
        panel.seekBarC.setOnSeekBarChangeListener(sliders);
        viewModel.selectedColor.addOnPropertyChangedCallback(new ColorChannelCallback(this, 1));
        // Each exported frame is saved through this screen's content resolver.
        exportListener = frame -> viewModel.savePhoto(getContentResolver(), frame);
        // When the video extra is missing, the media is treated as a photo.
        Uri uri = getIntent().getParcelableExtra(EXTRA_URI);
        // Posted, so the load starts once the screen is up and its observers are active.
        getBinding().getRoot().post(new FilterLoadTask(viewModel, uri, getIntent().getBooleanExtra(EXTRA_VIDEO, false)));
    }

    /** A video stops playing when the screen goes. */
    @Override
    protected void onDestroy() {
        // The player is cleared after release, so a second onDestroy does not release it twice.
        if (editorViewModel != null && editorViewModel.mediaPlayer != null) {
            editorViewModel.mediaPlayer.release();
            editorViewModel.mediaPlayer = null;
        }
        super.onDestroy();
    }

    /** One reused set of values for the export's MediaStore row. */
    public ContentValues getContentValues() {
        // The same instance is returned on every call, so keys from an earlier export remain until
        // they are overwritten or cleared.
        return contentValues;
    }

    /** Layout params that fit media of the given size into the container, centred. */
    public static ViewGroup.LayoutParams createAspectLayoutParams(int containerWidth, int containerHeight, int mediaWidth, int mediaHeight) {
        // A media size of zero or below leaves the whole container.
        int width = containerWidth;
        int height = containerHeight;
        if (mediaWidth > 0 && mediaHeight > 0) {
            // The products are in long so that large sizes do not overflow int. For example, a
            // 1080x1920 container and 4000x3000 media give 3,240,000 against 7,680,000, so the
            // height becomes 1080*3000/4000 = 810.
            if ((long) containerWidth * mediaHeight > (long) containerHeight * mediaWidth) {
                width = (int) ((long) containerHeight * mediaWidth / mediaHeight);
            } else {
                height = (int) ((long) containerWidth * mediaHeight / mediaWidth);
            }
        }
        return new FrameLayout.LayoutParams(width, height, Gravity.CENTER);
    }

    /** Moves the three sliders to a channel's stored values, each 0 to 1 shown as 0 to 100. */
    public static void setManualFilterValues(EditorActivity activity, float primary, float secondary, float tertiary) {
        PercentLayoutBinding panel = ((EditorPanelBaseBinding) activity.getBinding()).layoutManualFilter;
        // For example, 0.456 shows as 46.
        panel.seekBarA.setProgress(Math.round(primary * 100));
        panel.seekBarB.setProgress(Math.round(secondary * 100));
        panel.seekBarC.setProgress(Math.round(tertiary * 100));
        // The view model gets the exact floats, not the rounded slider values.
        activity.editorViewModel.intensityChanged.set(primary);
        activity.editorViewModel.opacityChanged.set(secondary);
        activity.editorViewModel.contrastChanged.set(tertiary);
    }
}
