package com.cynedor;

/**
 * Read-only switch of CatalogDatabase's loops; 0 is the path on which they run.
 */
public class ControlFlag {
	public static final int value = 0;
}
