package app.init;

import y9.h_2;

public abstract class StorageHolder {

	/**
	 * Created once when the class is first loaded and shared for the whole process.
	 */
	public static final h_2 instance = new h_2();
}
