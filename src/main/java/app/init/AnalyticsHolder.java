package app.init;

import y9.d_2;

public abstract class AnalyticsHolder {

	/**
	 * Created once when the class is first loaded and shared for the whole process.
	 */
	public static final d_2 instance = new d_2();
}
