/*
 * Starts a remote config fetch-and-activate as soon as the views are set up, and leaves the next
 * step to HomeConfigListener, which gets a fresh LongRef, the config instance and this activity.
 */
package film.camera.vintage.rni.feature.home;

import androidx.lifecycle.ViewModelProvider;

import app.camera.CommonConfig;
import app.config.RemoteConfig;
import app.core.viewmodel.BaseActivity;
import app.core.viewmodel.BaseViewModel;
import app.di.ViewModelFactory;
import app.home.HomeConfigListener;
import app.home.HomeViewModel;

import film.camera.vintage.rni.R;

import kotlin.jvm.internal.Ref;

/**
 * The launcher screen: shows the splash image while remote config is fetched, then hands over to
 * the camera screen.
 */
public final class HomeActivity extends BaseActivity {
    public ViewModelFactory viewModelFactory;
    public CommonConfig commonConfig;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public int getViewModelId() {
        return 4;
    }

    @Override
    public BaseViewModel createViewModel() {
        // Unlike the other screens, the view model is handed to the base class only and not kept
        // in a field.
        return new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
    }

    @Override
    public void setupViews() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // A LongRef starts at 0; the listener gets it as a mutable holder.
        Ref.LongRef versionCodeDefault = new Ref.LongRef();
        remoteConfig.fetchAndActivate().addOnCompleteListener(new HomeConfigListener(versionCodeDefault, remoteConfig, this));
    }

    public CommonConfig getCommonConfig() {
        return commonConfig;
    }
}
