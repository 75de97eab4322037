package app.init;

import y9.p_2;

public abstract class SyncHolder {

	/**
	 * Created once when the class is first loaded and shared for the whole process.
	 */
	public static final p_2 instance = new p_2();
}
