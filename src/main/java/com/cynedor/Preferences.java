package com.cynedor;

/**
 * The settings store with the run mode the importers ask for.
 */
public class Preferences extends PreferenceStore {
	/** Whether the program runs restricted (-Dcynedor.restricted=true): then imports need their access setting. */
	public static boolean isRestricted() {
		return Boolean.getBoolean("cynedor.restricted");
	}

	public static boolean isPrompting() {
		return isRestricted();
	}
}
