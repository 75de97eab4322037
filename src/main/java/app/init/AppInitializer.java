package app.init;

import y9.s_2;

public abstract class AppInitializer {

	public static final n9.e_2 bus;

	static {
		// These registrations run in a fixed order on first class load; only the third result is
		// kept, as bus.
		e6.b_2.b(new o9.a_2(5));

		e6.b_2.b(new o9.a_2(2));

		bus = e6.b_2.b(new o9.a_2(3));

		// Reading this field forces its class to initialize before the last registration.
		int initValue = s_2.a;

		e6.b_2.b(new o9.a_2(4));
	}
}
