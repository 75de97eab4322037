/*
 * Holds one shared RxJava computation scheduler, created when this class initializes.
 */
package app.init;

import io.reactivex.internal.schedulers.ComputationScheduler;

public abstract class ComputationHolder {

	public static final ComputationScheduler instance = new ComputationScheduler();
}
