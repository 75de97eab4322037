package app.init;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SyncHolder {

	/**
	 * Created once when the class is first loaded and shared for the whole process.
	 */
	public static final SingleScheduler instance = new SingleScheduler();
}
