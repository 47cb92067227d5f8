package com.cynedor;

/**
 * Base of the lookups: the value last selected from a loaded list.
 */
public class LookupBase {
	protected static String selection;

	protected static void select(String value) {
		selection = value;
	}
}
