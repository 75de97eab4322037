/*
 * Gets the ActivityViewModel through a ViewModelProvider built from the injected factory, then
 * setupViews wires the grid and the view model together. Item clicks go to a GalleryItemListener,
 * loading and error events reach GalleryObserver through LiveDataObserver, and both the first load
 * and pull-to-refresh call loadMedia with the content resolver. setupViews reads galleryViewModel,
 * which only createViewModel assigns, so it depends on that call having come first.
 */
package film.camera.vintage.rni.feature.gallery;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.BaseAdView;

import app.camera.CommonConfig;
import app.camera.callbacks.AdSetupListener;
import app.camera.callbacks.LiveDataObserver;
import app.core.viewmodel.BaseActivity;
import app.core.viewmodel.BaseViewModel;
import app.databinding.MediaListBaseBinding;
import app.di.ViewModelFactory;
import app.gallery.ActivityViewModel;
import app.gallery.GalleryItemListener;
import app.gallery.GalleryObserver;
import app.gallery.MediaAdapter;

import film.camera.vintage.rni.R;

import ui.rating.ItemInsetDecoration;

/**
 * The app's album: a grid of its photos and videos, newest first, with selection, sharing, the
 * swipe preview and the settings page on top.
 */
public final class GalleryActivity extends BaseActivity {
    public static int DEFAULT_MODE;

    /**
     * Not assigned in this class; createViewModel hands it to ViewModelProvider, so it must be
     * filled before that runs.
     */
    public ViewModelFactory viewModelFactory;
    public CommonConfig commonConfig;
    public ActivityViewModel galleryViewModel;
    /**
     * GalleryAdListener puts this view into the banner slot once an ad loads, after clearing
     * whatever the slot held.
     */
    public BaseAdView adHandle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public int getViewModelId() {
        return 3;
    }

    @Override
    public BaseViewModel createViewModel() {
        galleryViewModel = new ViewModelProvider(this, viewModelFactory).get(ActivityViewModel.class);
        return galleryViewModel;
    }

    @Override
    public void setupViews() {
        MediaListBaseBinding binding = (MediaListBaseBinding) getBinding();
        MediaAdapter adapter = new MediaAdapter();
        adapter.clickListener = new GalleryItemListener(this);
        // Three equal columns, so for example 10 items fill four rows, the last holding one.
        binding.recyclerMedias.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerMedias.addItemDecoration(new ItemInsetDecoration(this));
        binding.recyclerMedias.setAdapter(adapter);
        // Both events go through the same LiveDataObserver kind, 2; the GalleryObserver's second
        // argument tells them apart, 0 for loading and 1 for errors.
        galleryViewModel.loadingEvent.observe(this, new LiveDataObserver(2, new GalleryObserver(this, 0)));
        galleryViewModel.errorEvent.observe(this, new LiveDataObserver(2, new GalleryObserver(this, 1)));
        // Refresh reuses the first load's call, so a pulled list is built the same way as the
        // opening one.
        binding.refreshLayoutMedias.setOnRefreshListener(() -> galleryViewModel.loadMedia(getContentResolver()));
        // Opened after a save, the gallery goes straight to the newest item's preview.
        galleryViewModel.autoSelect = getIntent().getBooleanExtra("extra_show_preview", false);
        // autoSelect is set above this call so that the first load already sees it.
        galleryViewModel.loadMedia(getContentResolver());
        // The banner shows until "remove ads" is bought.
        if (!commonConfig.getFlag("remove_ads")) MobileAds.initialize(this, new AdSetupListener(this, 1));
    }
}
