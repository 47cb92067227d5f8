package com.cynedor;

/**
 * Read-only switch of KeyTable's search loops; false is the path on which they run.
 */
public class ControlFlags {
	public static final boolean inverted = false;
}
