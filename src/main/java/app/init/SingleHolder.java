/*
 * Holds one shared RxJava single-thread scheduler, created when this class initializes.
 */
package app.init;

import io.reactivex.internal.schedulers.SingleScheduler;

public abstract class SingleHolder {

	public static final SingleScheduler instance = new SingleScheduler();
}
