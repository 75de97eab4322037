/*
 * Application class whose onCreate sets the static flag com.bumptech.glide.d_2.g and stores the
 * injector returned by new kw(new FilterUtils(9), this).b(); androidInjector hands out that stored
 * injector.
 */
package film.camera.vintage.rni;

import android.app.Application;

import com.google.android.gms.internal.ads.kw;

import filter.FilterUtils;

import injection.DispatchingInjector;
import injection.HasAndroidInjector;

import kotlin.jvm.internal.Intrinsics;

public final class FilmCameraApp extends Application implements HasAndroidInjector {

     public DispatchingInjector dispatchingAndroidInjector;

    @Override
    public final DispatchingInjector androidInjector() {
        DispatchingInjector injector = this.dispatchingAndroidInjector;
        if (injector == null) {
            // Reached when androidInjector is called before onCreate assigns the field; the Kotlin
            // helper always throws, so throw null never runs.
            Intrinsics.throwUninitializedPropertyAccessException("dispatchingAndroidInjector");
            throw null;
        }

        return injector;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        com.bumptech.glide.d_2.g = true;
        this.dispatchingAndroidInjector = new kw(new FilterUtils(9), this).b();
    }
}
