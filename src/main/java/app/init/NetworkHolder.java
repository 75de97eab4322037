package app.init;

import y9.i_2;

public abstract class NetworkHolder {

	/**
	 * Created once when the class is first loaded and shared for the whole process.
	 */
	public static final i_2 instance = new i_2();
}
