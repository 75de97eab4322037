package app.init;

import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class AppInitializer {

	public static final io.reactivex.Scheduler bus;

	static {
		// These registrations run in a fixed order on first class load; only the third result is
		// kept, as bus.
		RxJavaPlugins.initSingleScheduler(new o9.a_2(5));

		RxJavaPlugins.initComputationScheduler(new o9.a_2(2));

		bus = RxJavaPlugins.initIoScheduler(new o9.a_2(3));

		// Reading this field forces its class to initialize before the last registration.
		TrampolineScheduler.instance();

		RxJavaPlugins.initNewThreadScheduler(new o9.a_2(4));
	}
}
