package com.cynedor;

/**
 * Other name under which the database classes reach {@link Application}.
 */
public class AppContext extends Application {
	private AppContext() {
		super(null);
	}
}
