package com.cynedor;

/**
 * Read-only switch of the result table's key handling; 0 is the path on which it runs.
 */
public class Flags {
	public static final int value = 0;
}
