/*
 * Holds one shared RxJava IO scheduler, created when this class initializes.
 */
package app.init;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class IoHolder {

	public static final IoScheduler instance = new IoScheduler();
}
