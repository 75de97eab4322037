package app.init;

import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Schedulers {

	/**
	 * Assigned once, in the static block below, and never changed after class load.
	 */
	public static final io.reactivex.Scheduler ioScheduler;

	static {
		// These registrations run in a fixed order on first class load; only the third result is
		// kept, as ioScheduler.
		RxJavaPlugins.initSingleScheduler(new SchedulerTask(5));

		RxJavaPlugins.initComputationScheduler(new SchedulerTask(2));

		// Keeps whatever RxJavaPlugins returns, which an installed init hook can replace with its
		// own scheduler.
		ioScheduler = RxJavaPlugins.initIoScheduler(new SchedulerTask(3));

		// Reading this field forces its class to initialize before the last registration.
		TrampolineScheduler.instance();

		RxJavaPlugins.initNewThreadScheduler(new SchedulerTask(4));
	}
}
