/*
 * Holds one shared RxJava new-thread scheduler, created when this class initializes.
 */
package app.init;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class NewThreadHolder {

	public static final NewThreadScheduler instance = new NewThreadScheduler();
}
